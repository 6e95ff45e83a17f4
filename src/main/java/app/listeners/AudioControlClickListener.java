/*
 * Turns taps on the audio player's control buttons into calls on the player screen's static
 * player, seek bar and navigation methods. The action is chosen by the integer code given when the
 * listener is built.
 */
package app.listeners;

import android.view.View;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.cydanix.mishrajitechnical.activity.AudioPlayerRendaringActivity;

public final class AudioControlClickListener implements View.OnClickListener {


    /**
     * Codes: 0 next track, 1 previous track, 2 forward 10 s, 3 back 10 s, 4 pause; any other value
     * plays.
     */
    public final int action;

    public AudioControlClickListener(int action) {
        this.action=action;

    }

    @Override
    public void onClick(View view) {
        switch (action){

            default:
                AudioPlayerRendaringActivity.playPlayer();
                break;

            case 4:
                AudioPlayerRendaringActivity.pausePlayer();
                break;

            case 3:

                if(AudioPlayerRendaringActivity.player != null) {

                    // Positions are in milliseconds, so from 25000 a tap seeks to 15000. The seek
                    // bar is then moved to the player's position, narrowed to int.
                    AudioPlayerRendaringActivity.player.seekTo(AudioPlayerRendaringActivity.player.getCurrentPosition()-10000);
                    AudioPlayerRendaringActivity.seekBar.setProgress((int) AudioPlayerRendaringActivity.player.getCurrentPosition());
                }

                break;
            case 2:

                if(AudioPlayerRendaringActivity.player != null) {

                    AudioPlayerRendaringActivity.player.seekTo(AudioPlayerRendaringActivity.player.getCurrentPosition()+10000);
                    AudioPlayerRendaringActivity.seekBar.setProgress((int) AudioPlayerRendaringActivity.player.getCurrentPosition());

                }

                break;

            case 1:

                AudioPlayerRendaringActivity.backPlay();

                break;

            case 0:

                AudioPlayerRendaringActivity.nextPlay();

                break;
        }

    }
}
