/*
 * Handles the fast-forward button of CourseVideoPlayerNewActivity by seeking the player 10000 ms
 * ahead, clamped to the media duration.
 */
package app.listeners;

import android.view.View;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.activity.CourseVideoPlayerNewActivity;

public final class CourseVideoForwardClickListener implements View.OnClickListener {
   public final CourseVideoPlayerNewActivity activity;

   public CourseVideoForwardClickListener(CourseVideoPlayerNewActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      CourseVideoPlayerNewActivity videoActivity = activity;
      // At 95000 ms of a 100000 ms video, 95000 + 10000 ≥ 100000, so the player seeks to 100000
      // and the button is disabled. At 50000 ms it seeks to 60000 and the button stays enabled.
      if (videoActivity.player.getCurrentPosition() + 10000L >= videoActivity.player.getDuration()) {
         SimpleExoPlayer player = videoActivity.player;
         player.seekTo(videoActivity.player.getDuration());
         videoActivity.playerView.findViewById(R.id.exo_ffwd).setEnabled(false);
      } else {
         SimpleExoPlayer player = videoActivity.player;
         player.seekTo(videoActivity.player.getCurrentPosition() + 10000L);
         videoActivity.playerView.findViewById(R.id.exo_ffwd).setEnabled(true);
      }

   }
}
