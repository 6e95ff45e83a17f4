/*
 * Filters the quiz list as the user types by passing each new query to the adapter's filter;
 * submitting adds nothing.
 */
package app.listeners;

import androidx.appcompat.widget.SearchView;

import com.cydanix.mishrajitechnical.activity.QuizListActivity;

public final class QuizSearchListener implements SearchView.OnQueryTextListener {

    public final QuizListActivity activity;

    public QuizSearchListener(QuizListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView's default behaviour.
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String query) {
        activity.quizListAdapter.getFilter().filter(query);
        // Filtering has already started when this returns false.
        return false;
    }
}
