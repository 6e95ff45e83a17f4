/*
 * Shows the special-videos list in VideoPlayerActivity when the first tab is selected; the other
 * tab callbacks do nothing.
 */
package app.listeners;

import com.google.android.material.tabs.TabLayout;
import com.cydanix.mishrajitechnical.activity.VideoPlayerActivity;
import com.cydanix.mishrajitechnical.fragment.VideoListFragment;

public final class SpecialVideoTabListener implements TabLayout.OnTabSelectedListener {
   public final VideoPlayerActivity activity;

   public SpecialVideoTabListener(VideoPlayerActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onTabReselected(TabLayout.Tab tab) {
   }

   @Override
   public final void onTabSelected(TabLayout.Tab tab) {
      // Only position 0 is handled. The fragment is built with type "special", category "-1" and
      // video "0", and reselecting the tab does not reload it.
      if (tab.getPosition() == 0) {
         int flag = VideoPlayerActivity.defaultFlag;
         activity.showFragment(VideoListFragment.getInstance("special", "-1", "Special Videos", "0"));
      }

   }

   @Override
   public final void onTabUnselected(TabLayout.Tab tab) {
   }
}
