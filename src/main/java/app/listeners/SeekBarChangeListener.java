package app.listeners;

import android.widget.SeekBar;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.cydanix.mishrajitechnical.activity.AudioPlayerNewActivity;
import com.cydanix.mishrajitechnical.activity.AudioPlayerRendaringActivity;

/**
 * Seeks the audio player when the user drags the seek bar. Mode 0 drives AudioPlayerNewActivity's
 * player, any other mode AudioPlayerRendaringActivity's. Progress is in milliseconds, the unit the
 * players' positions are shown in.
 */
public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

    public final int mode;

    public SeekBarChangeListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set by the player's own updates is ignored, so only a drag seeks.
        if (!fromUser) {
            return;
        }
        SimpleExoPlayer player = mode == 0 ? AudioPlayerNewActivity.simpleExoPlayer : AudioPlayerRendaringActivity.player;
        if (player != null) {
            player.seekTo(progress);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
