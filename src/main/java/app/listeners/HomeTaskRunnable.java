/*
 * Runs one of three home-screen tasks, picked by mode: clearing the back-press flag, advancing the
 * image slider, or stopping the refresh spinner.
 */
package app.listeners;

import com.cydanix.mishrajitechnical.activity.HomeActivity;

public final class HomeTaskRunnable implements Runnable {

    private final int mode;

    private final HomeActivity activity;

    public HomeTaskRunnable(HomeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                activity.backPressedOnce = false;
                break;
            case 1:
                // currentSlide holds the page to show next. After showing it, the index moves on
                // and wraps, so with three slides it runs 0, 1, 2 and back to 0.
                activity.viewPager.setCurrentItem(activity.currentSlide, true);
                if (++activity.currentSlide >= activity.sliderItems.size()) {
                    activity.currentSlide = 0;
                }
                break;
            default:
                activity.refreshLayout.setRefreshing(false);
                break;
        }
    }
}
