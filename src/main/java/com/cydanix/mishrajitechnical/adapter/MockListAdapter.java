/*
 * Shows a searchable list of mock tests, each with an image, a title, and a start action, a result
 * action or a lock icon. A test with status "0" is always open. Any other status is locked when
 * the adapter-wide isPaid is the text "null", and open otherwise. An open test shows result when
 * is_result holds anything but the text "null", and start otherwise. Rows come from quizList,
 * while the filter searches filterquizList and swaps quizList for its result, so both lists must
 * be filled before searching.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.model.MockListModel;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.Database;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;

import java.util.ArrayList;

public class MockListAdapter extends RecyclerView.Adapter implements Filterable {

    public final Context context;
    /**
     * Rows currently bound; publishResults replaces this reference, so after a search it may be
     * the same object as filterquizList.
     */
    public ArrayList<MockListModel> quizList = new ArrayList<>();
    /**
     * Source list the filter searches; the filter keeps the list object it was given on the first
     * getFilter call.
     */
    public ArrayList<MockListModel> filterquizList = new ArrayList<>();
    /**
     * Applies to every row, not per test: it decides whether tests with a non-zero status are
     * locked.
     */
    public final String isPaid;
    public final String type;
    public final ProgressDialog progressDialog;
    public final DisplayMessage messageHelper;
    public QuizListFilter quizListFilter;
    public final Database bookmarkDatabase;

    public MockListAdapter(Context context, String type, String isPaid) {
        this.context = context;
        this.type = type;
        this.isPaid = isPaid;
        this.bookmarkDatabase = new Database(context);
        this.progressDialog = CustomProgressDialog.getProgressDialog(context);
        this.messageHelper = new DisplayMessage();
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only reused for the
     * same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.custom_mock_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        MockListModel quiz = quizList.get(position);

        String impath = "http://learning-app.example/crm/" + quiz.getImage();
        viewHolder.imageView.setImageURI(impath);

        viewHolder.titleText.setText(quiz.getTitle());

        // E.g. status "1" with isPaid "null" shows only the lock; status "1" with any other isPaid
        // and is_result "null" shows start; status "0" with a non-"null" is_result shows result.
        if (quiz.getStatus().equals("0")) {
            viewHolder.lockIcon.setVisibility(View.GONE);

            if (quiz.getIs_result().equals("null")) {
                viewHolder.resultText.setVisibility(View.GONE);
                viewHolder.startText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.startText.setVisibility(View.GONE);
                viewHolder.resultText.setVisibility(View.VISIBLE);
            }
        } else {
            if (isPaid.equals("null")) {
                viewHolder.startText.setVisibility(View.GONE);
                viewHolder.resultText.setVisibility(View.GONE);
                viewHolder.lockIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.lockIcon.setVisibility(View.GONE);
                if (quiz.getIs_result().equals("null")) {
                    viewHolder.resultText.setVisibility(View.GONE);
                    viewHolder.startText.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.startText.setVisibility(View.GONE);
                    viewHolder.resultText.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return quizList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final MockListAdapter adapter = MockListAdapter.this;
        public final SimpleDraweeView imageView;
        public final AppCompatTextView titleText;
        public final AppCompatTextView startText;
        public final AppCompatTextView resultText;
        public final AppCompatImageView lockIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_quiz_list);
            titleText = itemView.findViewById(R.id.title_quiz_list);
            startText = itemView.findViewById(R.id.tx_start_quiz);
            resultText = itemView.findViewById(R.id.tx_result_quiz);
            lockIcon = itemView.findViewById(R.id.imgLock);

            // Listeners are attached once per holder and receive the holder, not a position.
            startText.setOnClickListener(new QuizStartClickListener(this));
            resultText.setOnClickListener(new QuizResultClickListener2(this));
        }
    }

    @Override
    public Filter getFilter() {
        // Created lazily on the first call and reused afterwards, so it stays bound to the list
        // object passed then.
        if (quizListFilter == null) {
            quizListFilter = new QuizListFilter(filterquizList, this);
        }

        return quizListFilter;
    }

    public class QuizListFilter extends Filter {

        public final MockListAdapter adapter;

        public final ArrayList filterList;

        public QuizListFilter(ArrayList<MockListModel> filterList, MockListAdapter adapter) {
            this.adapter = adapter;
            this.filterList = filterList;
        }


        //FILTERING OCCURS
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // Runs off the UI thread; matching ignores case by upper-casing the query and each
            // title, e.g. "mock" matches "Mock Test 1". A null or empty query returns the source
            // list object itself.
            FilterResults results = new FilterResults();
            //CHECK CONSTRAINT VALIDITY
            if (constraint != null && constraint.length() > 0) {
                //CHANGE TO UPPER
                constraint = constraint.toString().toUpperCase();
                ArrayList<MockListModel> filteredPlayers = new ArrayList<>();
                for (int i = 0; i < filterList.size(); i++) {
                    if (((MockListModel) filterList.get(i)).getTitle().toUpperCase().contains(constraint)) {
                        filteredPlayers.add((MockListModel) filterList.get(i));
                    }
                }

                results.count = filteredPlayers.size();
                results.values = filteredPlayers;
            } else {
                results.count = filterList.size();
                results.values = filterList;
            }
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread; it swaps the bound list and redraws every row.
            adapter.quizList = (ArrayList<MockListModel>) results.values;
            //REFRESH
            adapter.notifyDataSetChanged();
        }
    }
}
