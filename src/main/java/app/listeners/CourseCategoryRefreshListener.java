/*
 * Passes a swipe-to-refresh gesture on the course category screen to the activity's loadCategories
 * method, which does the reloading; this listener holds only the activity reference.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydanix.mishrajitechnical.activity.CourseCategoryActivity;

public final class CourseCategoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CourseCategoryActivity activity;

    public CourseCategoryRefreshListener(CourseCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.loadCategories();
    }
}
