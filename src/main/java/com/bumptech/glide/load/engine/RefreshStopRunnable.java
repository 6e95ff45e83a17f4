package com.bumptech.glide.load.engine;

import com.cydanix.mishrajitechnical.activity.AudioCatOrdersActivity;
import com.cydanix.mishrajitechnical.activity.AudioCategoryActivity;
import com.cydanix.mishrajitechnical.activity.AudioListActivity;
import com.cydanix.mishrajitechnical.activity.CourseCategoryActivity;

/**
 * Posted to stop the pull-to-refresh spinner of the audio and course screens that
 * DeferredUiRunnable does not cover. The mode fixes the activity type; any other mode does
 * nothing.
 */
public final class RefreshStopRunnable implements Runnable {
    public final Object activity;
    public final int mode;

    public RefreshStopRunnable(Object activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 26:
                ((AudioCatOrdersActivity) activity).swipeRefresh.setRefreshing(false);
                return;
            case 27:
                ((AudioCategoryActivity) activity).swipeRefresh.setRefreshing(false);
                return;
            case 28:
                ((AudioListActivity) activity).swipeRefreshLayout.setRefreshing(false);
                return;
            case 29:
                ((CourseCategoryActivity) activity).refreshLayout.setRefreshing(false);
                return;
        }
    }
}
