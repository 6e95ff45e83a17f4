package androidx.emoji2.text;

import com.cydanix.mishrajitechnical.activity.AudioPlayerNewActivity;

/**
 * Progress tick of AudioPlayerNewActivity (mode 8, the only one): moves the seek bar and the
 * current time to the player's position and schedules the next tick through updateProgressBar,
 * 100 ms later, until the player is released.
 */
public final class AudioProgressRunnable implements Runnable {
    public final int mode;

    public AudioProgressRunnable(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        // Each READY state starts a new tick, so a tick that is no longer the stored one stops
        // here instead of running beside the new one.
        if (AudioPlayerNewActivity.simpleExoPlayer == null || AudioPlayerNewActivity.progressRunnable != this) {
            return;
        }
        // The seek bar counts milliseconds, as the seek buttons set it from getCurrentPosition.
        AudioPlayerNewActivity.seekBar.setMax((int) AudioPlayerNewActivity.simpleExoPlayer.getDuration());
        AudioPlayerNewActivity.seekBar.setProgress((int) AudioPlayerNewActivity.simpleExoPlayer.getCurrentPosition());
        AudioPlayerNewActivity.currentTimeText.setText(AudioPlayerNewActivity.formatDuration(AudioPlayerNewActivity.simpleExoPlayer.getCurrentPosition()));
        AudioPlayerNewActivity.updateProgressBar();
    }
}
