/*
 * A pull-to-refresh handler for the notification screen. Each swipe reloads the notifications by
 * calling the activity's loadNotifications.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydanix.mishrajitechnical.activity.NotificationNewActivity;

public final class NotificationRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final NotificationNewActivity activity;

    public NotificationRefreshListener(NotificationNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        int i = NotificationNewActivity.initialPosition;
        activity.loadNotifications();
    }
}
