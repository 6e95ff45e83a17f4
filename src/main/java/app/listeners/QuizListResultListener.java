/*
 * Handles the reply for the quiz list screen. Success appends one QuizListModel per quiz_list
 * entry to the activity's quizzes. If any exist, it installs a new QuizListAdapter over them and
 * clears the search query; otherwise it shows the no-data text. Parse failures and network errors
 * show the server text instead. Every path posts a DeferredUiRunnable to the refresh layout and
 * dismisses the progress dialog.
 */
package app.listeners;

import android.view.View;

import com.cydanix.mishrajitechnical.activity.QuizListActivity;
import com.cydanix.mishrajitechnical.adapter.QuizListAdapter;
import com.cydanix.mishrajitechnical.model.QuizListModel;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class QuizListResultListener implements VolleyResultListner {
    @Override
    public final void Success(String result) {
        try {
            JSONObject json = new JSONObject(result);
            JSONArray jsonArray = json.getJSONArray("quiz_list");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                // All eight fields are required strings. A missing one throws and aborts the rest
                // of the list.
                QuizListModel model = new QuizListModel(object.getString("id"),
                        object.getString("title"),
                        object.getString("description"),
                        object.getString("image"),
                        object.getString("quiz_time"),
                        object.getString("negative_mark"),
                        object.getString("positive_mark"),
                        object.getString("is_result"));
                activity.quizzes.add(model);
            }

            if (activity.quizzes.size() > 0) {
                activity.noDataTextView.setVisibility(View.GONE);
                // The adapter is rebuilt on each non-empty reply, using the type extra from the
                // launching intent.
                activity.quizListAdapter = new QuizListAdapter(activity.context, activity.getIntent().getStringExtra("type"));
                activity.quizListAdapter.quizList = activity.quizzes;
                // The filtered list starts as the same full list and the filter is dropped, so the
                // new data shows unfiltered. Clearing the search box matches that state.
                activity.quizListAdapter.filterquizList = activity.quizListAdapter.quizList;
                activity.quizListAdapter.quizListFilter = null;
                activity.searchView.setQuery(null, false);
                activity.quizRecyclerView.setAdapter(activity.quizListAdapter);
                activity.quizRecyclerView.setVisibility(View.VISIBLE);
            } else {
                activity.quizRecyclerView.setVisibility(View.GONE);
                activity.noDataTextView.setVisibility(View.VISIBLE);
            }
            activity.refreshLayout.post(new DeferredUiRunnable(activity, 16));
            activity.progressDialog.dismiss();
            activity.noServerTextView.setVisibility(View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
            activity.refreshLayout.post(new DeferredUiRunnable(activity, 16));
            activity.progressDialog.dismiss();
            // Parse failures show a fixed message rather than the exception text.
            activity.noServerTextView.setText("Something Wrong Try Again");
            activity.noServerTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void Error(String error) {
        activity.refreshLayout.post(new DeferredUiRunnable(activity, 16));
        activity.progressDialog.dismiss();
        activity.noServerTextView.setText(error);
        activity.noServerTextView.setVisibility(View.VISIBLE);
    }

    public QuizListResultListener(QuizListActivity activity) {
        this.activity = activity;
    }

    public final QuizListActivity activity;
}
