package app.listeners;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.cydanix.mishrajitechnical.activity.AudioPlayerRendaringActivity;

/**
 * Progress tick of AudioPlayerRendaringActivity: the seek bar and the elapsed time follow the
 * player's position, then updateProgressBar schedules the next tick. The chain stops once the
 * player is released.
 */
public final class AudioProgressRunnable implements Runnable {

    @Override
    public final void run() {
        SimpleExoPlayer player = AudioPlayerRendaringActivity.player;
        // Each READY state starts a new tick, so a tick that is no longer the stored one stops
        // here instead of running beside the new one.
        if (player == null || AudioPlayerRendaringActivity.progressRunnable != this) {
            return;
        }
        // The seek bar counts milliseconds, as the seek buttons set it from getCurrentPosition.
        AudioPlayerRendaringActivity.seekBar.setMax((int) player.getDuration());
        AudioPlayerRendaringActivity.seekBar.setProgress((int) player.getCurrentPosition());
        AudioPlayerRendaringActivity.currentTimeText.setText(AudioPlayerRendaringActivity.formatTime(player.getCurrentPosition()));
        AudioPlayerRendaringActivity.updateProgressBar();
    }
}
