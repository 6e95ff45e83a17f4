/*
 * Swaps the video list shown in YoutubePlayerEmbedActivity when a tab is chosen. Tab 0 shows a
 * "recom" VideoListFragment built from the category and video extras of the activity's intent, and
 * tab 1 shows a "special" list with fixed arguments.
 */
package app.listeners;

import com.google.android.material.tabs.TabLayout;
import com.cydanix.mishrajitechnical.activity.YoutubePlayerEmbedActivity;
import com.cydanix.mishrajitechnical.fragment.VideoListFragment;

public final class VideoTabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final YoutubePlayerEmbedActivity activity;

    public VideoTabSelectedListener(YoutubePlayerEmbedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Positions other than 0 and 1 change nothing, and reselecting a tab does nothing because
        // only this method acts.
        switch (tab.getPosition()) {
            case 0:
                activity.showFragment(VideoListFragment.getInstance("recom",
                        activity.getIntent().getStringExtra("category_id"),
                        activity.getIntent().getStringExtra("category_name"),
                        activity.getIntent().getStringExtra("video_id")));
                break;

            case 1:
                // Built from fixed literals, so it does not depend on the intent extras.
                activity.showFragment(VideoListFragment.getInstance("special", "-1",
                        "Special Videos", "0"));
                break;
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {

    }
}
