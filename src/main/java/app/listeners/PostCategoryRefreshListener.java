/*
 * Forwards each swipe-to-refresh gesture on PostCategoryActivity to that activity's
 * loadPostCategories, and keeps no state of its own.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydanix.mishrajitechnical.activity.PostCategoryActivity;

public final class PostCategoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final PostCategoryActivity activity;

    public PostCategoryRefreshListener(PostCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadPostCategories();
    }
}
