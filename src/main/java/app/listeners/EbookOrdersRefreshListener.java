/*
 * Reloads the ebook orders list on pull-to-refresh by calling the activity's fetchOrders.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydanix.mishrajitechnical.activity.EbookOrdersActivity;

public final class EbookOrdersRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final EbookOrdersActivity activity;

    public EbookOrdersRefreshListener(EbookOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        // The callback itself does no UI work; it only starts the fetch.
        activity.fetchOrders();
    }
}
