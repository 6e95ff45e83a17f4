/*
 * Keeps the video settings layout in step with the player controls. The layout is shown only while
 * the controls are visible and the progress bar is gone, and it is hidden in every other case.
 */
package app.listeners;

import android.view.View;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.cydanix.mishrajitechnical.activity.CourseVideoPlayerNewActivity;

public final class PlayerControlVisibilityListener implements PlayerControlView.VisibilityListener {
    public final void onVisibilityChange(int visibility) {
        // 0 equals View.VISIBLE, the value reported when the controls appear.
        if (visibility == 0) {
            if (activity.progressBar.getVisibility() == View.GONE)
                activity.videoSettingsLayout.setVisibility(View.VISIBLE);
            else
                activity.videoSettingsLayout.setVisibility(View.GONE);
        } else
            activity.videoSettingsLayout.setVisibility(View.GONE);
    }

    public PlayerControlVisibilityListener(CourseVideoPlayerNewActivity activity) {
        this.activity = activity;
    }

    public final CourseVideoPlayerNewActivity activity;
}
