/*
 * Keeps the audio player's controls in step with ExoPlayer events by writing directly to static
 * views on the player activity. Playback-state changes toggle the buffering spinner and the play
 * and pause buttons, fill in the total time once the player is ready, and advance to the next
 * track when one ends. Play-when-ready changes swap the play and pause buttons. Those static
 * fields must be set before the listener is attached to the player.
 */
package app.listeners;

import android.view.View;

import com.google.android.exoplayer2.Player;
import com.cydanix.mishrajitechnical.activity.AudioPlayerNewActivity;

public final class PlayerEventListener implements Player.Listener {
    @Override
    public void onPlaybackStateChanged(int playbackState) {
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                // Buffering is in progress
                AudioPlayerNewActivity.progressBar.setVisibility(View.VISIBLE);
                AudioPlayerNewActivity.playButton.setVisibility(View.GONE);
                AudioPlayerNewActivity.pauseButton.setVisibility(View.GONE);
                break;
            case Player.STATE_READY:
                // Playback is ready
                AudioPlayerNewActivity.playButton.setVisibility(View.GONE);
                AudioPlayerNewActivity.progressBar.setVisibility(View.GONE);
                AudioPlayerNewActivity.pauseButton.setVisibility(View.VISIBLE);
                // The duration is known only once the player is ready, so the total time is filled
                // in here rather than when buffering starts.
                AudioPlayerNewActivity.updateProgressBar();
                AudioPlayerNewActivity.totalTimeText.setText(AudioPlayerNewActivity.formatDuration(AudioPlayerNewActivity.simpleExoPlayer.getDuration()));
                break;
            case Player.STATE_ENDED:
                // Playback has ended
                AudioPlayerNewActivity.nextPlay();
                break;
        }
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        if (playWhenReady) {
            // Playback is not paused
            AudioPlayerNewActivity.playButton.setVisibility(View.GONE);
            AudioPlayerNewActivity.progressBar.setVisibility(View.GONE);
            AudioPlayerNewActivity.pauseButton.setVisibility(View.VISIBLE);
            // Update the UI to show the playing state
        } else {
            // Playback is paused
            AudioPlayerNewActivity.playButton.setVisibility(View.VISIBLE);
            AudioPlayerNewActivity.pauseButton.setVisibility(View.GONE);
            // Update the UI to show the paused state
        }
    }
}
