/*
 * Reloads the audio list each time the user pulls the list's SwipeRefreshLayout, by calling the
 * activity's loadAudioList on the held AudioListActivity.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydanix.mishrajitechnical.activity.AudioListActivity;

public final class AudioListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final AudioListActivity activity;

    public AudioListRefreshListener(AudioListActivity audioListActivity) {
        this.activity = audioListActivity;
    }

    @Override
    public final void onRefresh() {
        int position = AudioListActivity.DEFAULT_VALUE;
        this.activity.loadAudioList();
    }
}
