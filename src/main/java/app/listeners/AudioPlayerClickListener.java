/*
 * Maps a numbered button action to player commands for the audio player activity: sharing the
 * current track, moving to the next or previous track, seeking ten seconds either way, pausing,
 * resuming, or leaving for the home screen. Each instance holds one action id and the activity,
 * and onClick dispatches on that id. Playback state lives in static members of the player
 * activity, so the seek branches read the shared player and seek bar rather than anything held
 * here.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.cydanix.mishrajitechnical.activity.AudioPlayerNewActivity;
import com.cydanix.mishrajitechnical.activity.HomeActivity;
import com.cydanix.mishrajitechnical.model.AudioListModel;

public final class AudioPlayerClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 to 6 pick a command and any other value returns home.
     */
    public final int actionId;
    public final AudioPlayerNewActivity activity;

    public AudioPlayerClickListener(AudioPlayerNewActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        AudioPlayerNewActivity activity = this.activity;
        switch (actionId) {
            case 0:
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                // The link uses the id at position in the static audioList. It throws if
                // position is outside the list.
                intent.putExtra("android.intent.extra.TEXT", "I'm Using Sample Academy to prepare for my exams and it is great audio & listen it by clicking\nhttp://edu-portal.example/crm/mapp/install?audio_id=" + ((AudioListModel) AudioPlayerNewActivity.audioList.get(AudioPlayerNewActivity.position)).getId());
                intent.setType("text/plain");
                activity.startActivity(intent);
                return;
            case 1:
                AudioPlayerNewActivity.nextPlay();
                return;
            case 2:
                AudioPlayerNewActivity.backPlay();
                return;
            case 3:
                SimpleExoPlayer simpleExoPlayer = AudioPlayerNewActivity.simpleExoPlayer;
                // The null check skips seeking when no player exists yet, so the click then has no
                // effect.
                if (simpleExoPlayer != null) {
                    // Positions are in milliseconds, so 10000 moves ten seconds: at 65000 the
                    // player seeks to 75000, and the seek bar is then set to the position the
                    // player reports.
                    simpleExoPlayer.seekTo(10000 + simpleExoPlayer.getCurrentPosition());
                    AudioPlayerNewActivity.seekBar.setProgress((int) AudioPlayerNewActivity.simpleExoPlayer.getCurrentPosition());
                    return;
                }
                return;
            case 4:
                SimpleExoPlayer simpleExoPlayer2 = AudioPlayerNewActivity.simpleExoPlayer;
                if (simpleExoPlayer2 != null) {
                    // Rewinds by the same ten seconds, then moves the seek bar to wherever the
                    // player now reports.
                    simpleExoPlayer2.seekTo(simpleExoPlayer2.getCurrentPosition() - 10000);
                    AudioPlayerNewActivity.seekBar.setProgress((int) AudioPlayerNewActivity.simpleExoPlayer.getCurrentPosition());
                    return;
                }
                return;
            case 5:
                AudioPlayerNewActivity.pausePlayer();
                return;
            case 6:
                AudioPlayerNewActivity.playPlayer();
                return;
            default:
                // Every id outside 0 to 6 lands here: the player activity is finished and home is
                // opened with the extra "from" set to "audio".
                Intent intent2 = new Intent(AudioPlayerNewActivity.instance, HomeActivity.class);
                intent2.putExtra("from", "audio");
                activity.finish();
                activity.startActivity(intent2);
                return;
        }
    }
}
