/*
 * Shows a video list fragment when the first tab is selected. The list type comes from the
 * activity's launching intent, and unselect and reselect events are ignored.
 */
package app.listeners;

import com.google.android.material.tabs.TabLayout;
import com.cydanix.mishrajitechnical.activity.YoutubePlayerEmbedActivity;
import com.cydanix.mishrajitechnical.fragment.VideoListFragment;

public final class VideoTypeTabListener implements TabLayout.OnTabSelectedListener {
    public final YoutubePlayerEmbedActivity activity;

    public VideoTypeTabListener(YoutubePlayerEmbedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int tabPosition = tab.getPosition();

        // The type is the "type" extra of the intent that started the activity, for example "1"
        // when HomeMenuClickListener's default case opened it. getStringExtra gives null if the
        // extra is absent.
        if (tabPosition == 0) {
            activity.showFragment(
                    VideoListFragment.getInstance(activity.getIntent().getStringExtra("type"),
                            "-1", "Video Tutorial", "0")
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
