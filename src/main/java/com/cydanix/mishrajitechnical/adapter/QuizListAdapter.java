/*
 * Shows quizzes as RecyclerView rows with a title, a server image and either a start or a result
 * button, and narrows them by a title search. quizList holds the rows on screen and filterquizList
 * holds the full set the filter searches; callers fill both. getFilter lazily builds one
 * QuizListFilter over filterquizList. Its publishResults swaps quizList for the matches and
 * refreshes the view. Each ViewHolder attaches its start and result click listeners once, when it
 * is created, and exposes the adapter to them.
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
import com.cydanix.mishrajitechnical.model.QuizListModel;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.Database;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;

import java.util.ArrayList;

public class QuizListAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Rows on screen. Each filter publish replaces this with the result list, so after an empty
     * search it is the very same object as filterquizList.
     */
    public ArrayList<QuizListModel> quizList= new ArrayList<>();
    /**
     * Full list the filter searches. The filter keeps the object it receives on the first
     * getFilter call, so reassigning this field later does not change what is searched.
     */
    public ArrayList<QuizListModel> filterquizList= new ArrayList<>();
    public final Database bookmarkDatabase;
    public final Context context;
    public final DisplayMessage messageHelper;
    public final ProgressDialog progressDialog;
    public final String type;

    public QuizListAdapter(Context context, String type) {
        this.context = context;
        this.type = type;

        bookmarkDatabase = new Database(context);
        progressDialog = CustomProgressDialog.getProgressDialog(this.context);
        messageHelper = new DisplayMessage();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only ever rebound at the position it
        // was created for.
        return position;
    }

    @Override
    public   RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_quiz_list,parent,false);
        return new QuizListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull   RecyclerView.ViewHolder holder, int position) {
        ViewHolder mholder=(ViewHolder)holder;

        QuizListModel quizListModel = quizList.get(position);

        mholder.title.setText(quizListModel.getTitle());
        String image = "http://learning.example/crm/" + quizListModel.getImage();
        mholder.image.setImageURI(image);
        // An is_result holding the text "null" marks a quiz with no result yet and shows only the
        // start button; any other value shows only the result button. Both visibilities are set on
        // every bind because filtering can put a different quiz at this position.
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
        // Built once and cached, so every later call returns the same filter, bound to the same
        // source list.
        if(quizListFilter == null){
            quizListFilter = new QuizListFilter(filterquizList,this);
        }
        return quizListFilter;
    }

    public QuizListFilter quizListFilter;

    public class ViewHolder extends  RecyclerView.ViewHolder {

        /**
         * Outer-instance reference, so the click listeners, which receive only the holder, can
         * reach this adapter.
         */
        public final QuizListAdapter adapter = QuizListAdapter.this;
        public final SimpleDraweeView image;
        public final AppCompatTextView title, startButton, resultButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = (SimpleDraweeView)itemView.findViewById(R.id.img_quiz_list);
            title = (AppCompatTextView)itemView.findViewById(R.id.title_quiz_list);
            startButton = (AppCompatTextView)itemView.findViewById(R.id.tx_start_quiz);
            resultButton = (AppCompatTextView)itemView.findViewById(R.id.tx_result_quiz);

            startButton.setOnClickListener(new QuizListItemClickListener(this));
            resultButton.setOnClickListener(new QuizResultClickListener3(this));
        }
    }

    public class QuizListFilter extends Filter {

        public final QuizListAdapter adapter;
        public final ArrayList sourceList;

        public QuizListFilter(ArrayList<QuizListModel> sourceList, QuizListAdapter adapter) {
            this.adapter = adapter;
            this.sourceList = sourceList;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {

            ArrayList<QuizListModel> filteredList = new ArrayList<>();

            @SuppressWarnings("unchecked")
            ArrayList<QuizListModel> sourceList = this.sourceList;

            FilterResults results = new FilterResults();
            // Matching ignores case because both sides are upper-cased: "ja" becomes "JA" and
            // matches the title "Java Basics" via "JAVA BASICS". A null or empty constraint
            // returns the source list object itself, not a copy.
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

            // Filter calls this on the UI thread, which is why the adapter can be notified
            // directly here.
            adapter.quizList = (ArrayList<QuizListModel>)results.values;
            adapter.notifyDataSetChanged();
        }
    }
}
