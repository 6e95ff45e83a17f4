/*
 * Reloads the video list on pull-to-refresh by calling the activity's loadVideos; the callback
 * does no other work.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydanix.mishrajitechnical.activity.VideoListActivity;

public final class VideoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final VideoListActivity activity;

    public VideoRefreshListener(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.loadVideos();
    }
}
