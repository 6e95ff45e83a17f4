/*
 * Hands each swipe-to-refresh gesture on the audio orders screen to the activity's loadOrders, so
 * the reload logic and the refresh indicator stay in the activity.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydanix.mishrajitechnical.activity.AudioCatOrdersActivity;

public final class AudioOrdersRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final void onRefresh() {
        activity.loadOrders();
    }

    public AudioOrdersRefreshListener(AudioCatOrdersActivity activity) {
        this.activity = activity;
    }

    public final AudioCatOrdersActivity activity;
}
