/*
 * Implements SwipeRefreshLayout.OnRefreshListener for the course list screen. It holds the
 * CourseListActivity it acts on, so the refresh callback can call that activity's loading method
 * directly.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydanix.mishrajitechnical.activity.CourseListActivity;

public final class CourseListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final CourseListActivity activity;

    public CourseListRefreshListener(CourseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        int position = CourseListActivity.DEFAULT_VALUE;
        // Each pull-to-refresh reloads the whole course list through the activity's fetchCourses.
        this.activity.fetchCourses();
    }
}
