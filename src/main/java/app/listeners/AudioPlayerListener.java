/*
 * Keeps the audio screen's shared static widgets in step with the player. It shows a spinner while
 * buffering, the pause button while playing or ready, and the play button when paused, and it
 * moves on to the next track when playback ends.
 */
package app.listeners;

import android.view.View;

import com.google.android.exoplayer2.Player;
import com.cydanix.mishrajitechnical.activity.AudioPlayerRendaringActivity;

public final class AudioPlayerListener implements Player.Listener {

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        switch (playbackState)
        {
            // While buffering, both buttons are hidden so only the spinner shows.
            case Player.STATE_BUFFERING:

                AudioPlayerRendaringActivity.progressBar.setVisibility(View.VISIBLE);
                AudioPlayerRendaringActivity.playButton.setVisibility(View.GONE);
                AudioPlayerRendaringActivity.pauseButton.setVisibility(View.GONE);

                break;

            case Player.STATE_ENDED:

                AudioPlayerRendaringActivity.nextPlay();

                break;

            case Player.STATE_READY:

                AudioPlayerRendaringActivity.playButton.setVisibility(View.GONE);
                AudioPlayerRendaringActivity.progressBar.setVisibility(View.GONE);
                AudioPlayerRendaringActivity.pauseButton.setVisibility(View.VISIBLE);

                // The duration is read only once the player is ready, and the total-time label
                // shows it through formatTime.
                AudioPlayerRendaringActivity.updateProgressBar();

                AudioPlayerRendaringActivity.totalTimeText.setText(AudioPlayerRendaringActivity.formatTime(AudioPlayerRendaringActivity.player.getDuration()));

                break;
        }
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

        if (playWhenReady)
        {
            AudioPlayerRendaringActivity.playButton.setVisibility(View.GONE);
            AudioPlayerRendaringActivity.progressBar.setVisibility(View.GONE);
            AudioPlayerRendaringActivity.pauseButton.setVisibility(View.VISIBLE);
        }
        else
        {
            // Pausing leaves the spinner's visibility as it was; only the two buttons swap.
            AudioPlayerRendaringActivity.playButton.setVisibility(View.VISIBLE);
            AudioPlayerRendaringActivity.pauseButton.setVisibility(View.GONE);
        }

    }
}
