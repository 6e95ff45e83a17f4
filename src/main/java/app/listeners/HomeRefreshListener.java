/*
 * Reloads the home screen on swipe-to-refresh by stopping the slider timer first and then fetching
 * the home data again.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydanix.mishrajitechnical.activity.HomeActivity;

public final class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HomeActivity activity;

    public HomeRefreshListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.stopSliderTimer();
        activity.fetchHomeData();
    }
}
