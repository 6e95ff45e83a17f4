/*
 * Shows the special videos list when the first tab is selected, by asking the activity to show a
 * VideoListFragment built with fixed arguments. Unselect and reselect events are ignored.
 */
package app.listeners;

import com.google.android.material.tabs.TabLayout;
import com.cydanix.mishrajitechnical.activity.YoutubePlayerEmbedActivity;
import com.cydanix.mishrajitechnical.fragment.VideoListFragment;

public final class SpecialVideosTabListener implements TabLayout.OnTabSelectedListener {
    public final YoutubePlayerEmbedActivity activity;

    public SpecialVideosTabListener(YoutubePlayerEmbedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int tabPosition = tab.getPosition();

        // Only position 0 is handled, so selecting any other tab leaves the fragment shown before
        // in place.
        if (tabPosition == 0) {
            activity.showFragment(
                    VideoListFragment.getInstance("special", "-1", "Special Videos", "0")
            );
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {

    }
}
