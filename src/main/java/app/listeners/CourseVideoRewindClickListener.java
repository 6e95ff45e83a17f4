/*
 * Handles the rewind button of CourseVideoPlayerNewActivity by seeking 10000 ms back, clamped at
 * the start of the media.
 */
package app.listeners;

import android.view.View;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.activity.CourseVideoPlayerNewActivity;

public final class CourseVideoRewindClickListener implements View.OnClickListener {
   public final CourseVideoPlayerNewActivity activity;

   public CourseVideoRewindClickListener(CourseVideoPlayerNewActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      CourseVideoPlayerNewActivity videoActivity = activity;
      // At 7000 ms, 7000 − 10000 ≤ 0, so the player seeks to 0 and the rewind button is disabled.
      // At 25000 ms it seeks to 15000 and the button is re-enabled.
      if (videoActivity.player.getCurrentPosition() - 10000L <= 0L) {
         videoActivity.player.seekTo(0L);
         videoActivity.playerView.findViewById(R.id.exo_rew).setEnabled(false);
      } else {
         SimpleExoPlayer player = videoActivity.player;
         player.seekTo(videoActivity.player.getCurrentPosition() - 10000L);
         videoActivity.playerView.findViewById(R.id.exo_rew).setEnabled(true);
      }

   }
}
