/*
 * A pull-to-refresh handler for the video category screen. Each swipe reloads the videos by
 * calling the activity's loadVideos.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydanix.mishrajitechnical.activity.VideoCategoryActivity;

public final class VideoCategoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final VideoCategoryActivity activity;

    public VideoCategoryRefreshListener(VideoCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        int i = VideoCategoryActivity.defaultFlag;
        activity.loadVideos();
    }
}
