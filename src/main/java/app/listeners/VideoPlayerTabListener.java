/*
 * Tab handler for the video player screen. Selecting tab 0 shows a VideoListFragment built from
 * the intent's type extra and fixed arguments. Other positions, unselection and reselection do
 * nothing.
 */
package app.listeners;

import com.google.android.material.tabs.TabLayout;
import com.cydanix.mishrajitechnical.activity.VideoPlayerActivity;
import com.cydanix.mishrajitechnical.fragment.VideoListFragment;

public final class VideoPlayerTabListener implements TabLayout.OnTabSelectedListener {
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Reselecting tab 0 does not rebuild the fragment, because onTabReselected is empty.
        switch (tab.getPosition()) {
            case 0:
                activity.showFragment(VideoListFragment.getInstance(
                        activity.getIntent().getStringExtra("type"), "-1", "Video Tutorial", "0"
                ));
                break;
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    public VideoPlayerTabListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    public final VideoPlayerActivity activity;
}
