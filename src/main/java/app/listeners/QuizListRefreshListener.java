/*
 * Hands each swipe-to-refresh gesture on the quiz list screen to the activity's loadQuizzes, which
 * does the actual reload.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydanix.mishrajitechnical.activity.QuizListActivity;

public final class QuizListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final void onRefresh() {
        activity.loadQuizzes();
    }

    public QuizListRefreshListener(QuizListActivity activity) {
        this.activity = activity;
    }

    public final QuizListActivity activity;
}
