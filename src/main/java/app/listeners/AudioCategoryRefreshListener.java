/*
 * Passes a swipe-to-refresh gesture on the audio category screen to the activity's loadAudioData
 * method, which does the reloading; this listener keeps no state of its own.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydanix.mishrajitechnical.activity.AudioCategoryActivity;

public final class AudioCategoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final AudioCategoryActivity activity;

    public AudioCategoryRefreshListener(AudioCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.loadAudioData();
    }
}
