/*
 * Drives the notification screen's pull-to-refresh spinner from a posted runnable: action 0 hides
 * the error text and starts the spinner, and any other action stops it. The action is fixed at
 * construction, so starting and stopping need separate instances.
 */
package app.listeners;

import android.view.View;

import com.cydanix.mishrajitechnical.activity.NotificationNewActivity;

public final class NotificationRefreshRunnable implements Runnable {

    public final int action;
    public final NotificationNewActivity activity;

    public NotificationRefreshRunnable(NotificationNewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                // Hiding the error text first keeps an earlier failure message off the screen
                // during the new load.
                activity.errorText.setVisibility(View.GONE);
                activity.refreshLayout.setRefreshing(true);
                break;
            }
            default: {
                activity.refreshLayout.setRefreshing(false);
                break;
            }
        }
    }
}
