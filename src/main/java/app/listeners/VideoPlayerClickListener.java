/*
 * Handles three video player controls, chosen by the action code: 0 toggles screen orientation, 1
 * opens the playback speed dialog, and any other value opens the quality dialog. Before either
 * dialog opens, the current playback position is saved in activity.position and playback is
 * paused, so the player is stopped while the user chooses.
 */
package app.listeners;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import com.cydanix.mishrajitechnical.activity.CourseVideoPlayerNewActivity;
import com.cydanix.mishrajitechnical.fragment.QualityDialogFragment;
import com.cydanix.mishrajitechnical.fragment.SpeedDialogFragment;

public final class VideoPlayerClickListener implements View.OnClickListener {

    public final int action;
    public final CourseVideoPlayerNewActivity activity;

    public VideoPlayerClickListener(CourseVideoPlayerNewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE, so landscape switches to
                // portrait and any other value, including undefined, switches to landscape.
                if (activity.getResources().getConfiguration().orientation == 2) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
            }
            case 1: {
                // The position is read before pausing so it matches the frame the user was
                // watching.
                activity.position = activity.player.getCurrentPosition();
                activity.player.setPlayWhenReady(false);
                activity.player.getPlaybackState();
                SpeedDialogFragment newFragment = SpeedDialogFragment.newInstance();
                Bundle args = new Bundle();
                // The current speed label is passed under the key speed_str, which must match the
                // key the dialog reads.
                args.putString("speed_str", activity.speedLabel);
                newFragment.setArguments(args);
                // Shown through the activity's support fragment manager with an empty tag.
                newFragment.show(activity.getSupportFragmentManager(), "");
                break;
            }
            default: {
                activity.position = activity.player.getCurrentPosition();
                activity.player.setPlayWhenReady(false);
                activity.player.getPlaybackState();
                QualityDialogFragment newFragment = QualityDialogFragment.newInstance();
                Bundle args = new Bundle();
                // qualityList is passed as a Serializable, and the currently selected index is
                // passed alongside it.
                args.putSerializable("qualityList", activity.qualityList);
                args.putInt("selected_quality_position", activity.selectedQuality);
                newFragment.setArguments(args);
                newFragment.show(activity.getSupportFragmentManager(), "");
                break;
            }
        }
    }
}
