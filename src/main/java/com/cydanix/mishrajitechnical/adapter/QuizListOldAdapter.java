/*
 * Lists the older quizzes in a RecyclerView using the custom_quiz_list_old layout. Each row shows
 * a title, a server image and a start or a result button, chosen by the quiz's result field. A
 * QuizListFilter narrows the rows by title: it searches filterquizList and publishes its matches
 * into quizList, which the rows read. Each ViewHolder wires QuizListOldItemClickListener to the
 * start button and QuizResultClickListener to the result button when it is created, and keeps a
 * reference back to the adapter for them.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.model.QuizListOldModel;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.Database;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;

import java.util.ArrayList;

public class QuizListOldAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Displayed rows. publishResults overwrites this field, and an empty search makes it the same
     * object as filterquizList.
     */
    public ArrayList<QuizListOldModel> quizList= new ArrayList<>();
    /**
     * Search source. Only the object present on the first getFilter call is searched, because the
     * filter stores that reference.
     */
    public ArrayList<QuizListOldModel> filterquizList= new ArrayList<>();
    public final Database bookmarkDatabase;
    public final Context context;
    public final DisplayMessage messageHelper;
    public final ProgressDialog progressDialog;
    public final String type;

    public QuizListOldAdapter(Context context, String type) {
        this.context = context;
        this.type = type;

        bookmarkDatabase = new Database(context);
        progressDialog = CustomProgressDialog.getProgressDialog(this.context);
        messageHelper = new DisplayMessage();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type means RecyclerView never moves a holder to a
        // different position.
        return position;
    }

    @Override
    public   RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_quiz_list_old,parent,false);
        return new QuizListOldAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull   RecyclerView.ViewHolder holder, int position) {
        ViewHolder mholder=(ViewHolder)holder;

        QuizListOldModel quizListModel = quizList.get(position);

        mholder.title.setText(quizListModel.getTitle());
        String image = "http://learning.example/crm/" + quizListModel.getImage();
        mholder.image.setImageURI(image);
        // The literal string "null" in is_result means no result exists, so only the start button
        // is visible; otherwise only the result button is. Setting both visibilities keeps a
        // rebound holder from showing a stale button.
        if(quizListModel.getIs_result().equals("null")){
            mholder.resultButton.setVisibility(View.GONE);
            mholder.startButton.setVisibility(View.VISIBLE);
        }else {
            mholder.startButton.setVisibility(View.GONE);
            mholder.resultButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return quizList.size();
    }

    @Override
    public Filter getFilter() {
        // Lazily created and then reused, so later calls share a single filter instance.
        if(quizListFilter == null){
            quizListFilter = new QuizListFilter(filterquizList,this);
        }
        return quizListFilter;
    }

    public QuizListFilter quizListFilter;

    public class ViewHolder extends  RecyclerView.ViewHolder {

        /**
         * Lets the click listeners, which are constructed with the holder, get back to this
         * adapter.
         */
        public final QuizListOldAdapter adapter = QuizListOldAdapter.this;
        public final SimpleDraweeView image;
        public final AppCompatTextView title, startButton, resultButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = (SimpleDraweeView)itemView.findViewById(R.id.img_quiz_list);
            title = (AppCompatTextView)itemView.findViewById(R.id.title_quiz_list);
            startButton = (AppCompatTextView)itemView.findViewById(R.id.tx_start_quiz);
            resultButton = (AppCompatTextView)itemView.findViewById(R.id.tx_result_quiz);

            startButton.setOnClickListener(new QuizListOldItemClickListener(this));
            resultButton.setOnClickListener(new QuizResultClickListener(this));
        }
    }

    public class QuizListFilter extends Filter {

        public final QuizListOldAdapter adapter;
        public final ArrayList sourceList;

        public QuizListFilter(ArrayList<QuizListOldModel> sourceList, QuizListOldAdapter adapter) {
            this.adapter = adapter;
            this.sourceList = sourceList;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {

            ArrayList<QuizListOldModel> filteredList = new ArrayList<>();

            @SuppressWarnings("unchecked")
            ArrayList<QuizListOldModel> sourceList = this.sourceList;

            FilterResults results = new FilterResults();
            // Title and query are both upper-cased, so "py" matches "Python Quiz". With no query,
            // the result is the source list itself, so every quiz is shown again.
            if(constraint != null && constraint.length() > 0){
                constraint = constraint.toString().toUpperCase();
                for (int i = 0; i < sourceList.size(); i++){
                    if(sourceList.get(i).getTitle().toUpperCase().contains(constraint)){
                        filteredList.add(sourceList.get(i));
                    }
                }
                results.count = filteredList.size();
                results.values = filteredList;
            }else {
                results.count = sourceList.size();
                results.values = sourceList;
            }

            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {

            // Runs on the UI thread as Filter requires, then refreshes all rows from the newly
            // assigned list.
            adapter.quizList = (ArrayList<QuizListOldModel>)results.values;
            adapter.notifyDataSetChanged();
        }
    }
}
