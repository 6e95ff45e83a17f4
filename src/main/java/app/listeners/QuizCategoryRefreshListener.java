/*
 * Reloads the quiz categories when the user pulls to refresh.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydanix.mishrajitechnical.activity.QuizCategoryActivity;

public final class QuizCategoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final QuizCategoryActivity activity;

    public QuizCategoryRefreshListener(QuizCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        int i = QuizCategoryActivity.DEFAULT_INDEX;
        // Each pull starts a fresh load through loadQuizData.
        this.activity.loadQuizData();
    }
}
