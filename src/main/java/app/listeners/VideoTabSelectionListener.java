/*
 * Swaps the video list fragment in VideoPlayerActivity as tabs change. Tab 0 shows recommendations
 * for the category and video named in the activity's intent extras. Tab 1 shows the special videos
 * with fixed arguments, and other positions do nothing.
 */
package app.listeners;

import com.google.android.material.tabs.TabLayout;
import com.cydanix.mishrajitechnical.activity.VideoPlayerActivity;
import com.cydanix.mishrajitechnical.fragment.VideoListFragment;

public final class VideoTabSelectionListener implements TabLayout.OnTabSelectedListener {
   public final VideoPlayerActivity activity;

   public VideoTabSelectionListener(VideoPlayerActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onTabReselected(TabLayout.Tab tab) {
   }

   @Override
   public final void onTabSelected(TabLayout.Tab tab) {
      VideoPlayerActivity player = activity;
      VideoListFragment fragment;
      int flag;
      switch (tab.getPosition()) {
         case 0:
            // The extras are read again on each selection, so they follow whatever intent the
            // activity currently holds.
            fragment = VideoListFragment.getInstance("recom", player.getIntent().getStringExtra("category_id"), player.getIntent().getStringExtra("category_name"), player.getIntent().getStringExtra("video_id"));
            flag = VideoPlayerActivity.defaultFlag;
            player.showFragment(fragment);
            return;
         case 1:
            // These arguments match those SpecialVideoTabListener uses for its first tab.
            fragment = VideoListFragment.getInstance("special", "-1", "Special Videos", "0");
            flag = VideoPlayerActivity.defaultFlag;
            player.showFragment(fragment);
            return;
         default:
      }
   }

   @Override
   public final void onTabUnselected(TabLayout.Tab tab) {
   }
}
