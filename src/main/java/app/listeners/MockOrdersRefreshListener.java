/*
 * A pull-to-refresh handler for the mock-category orders screen. Each swipe reloads the orders by
 * calling the activity's loadOrders.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydanix.mishrajitechnical.activity.MockCatOrdersActivity;

public final class MockOrdersRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final MockCatOrdersActivity activity;

    public MockOrdersRefreshListener(MockCatOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        int i = MockCatOrdersActivity.DEFAULT_INDEX;
        activity.loadOrders();
    }
}
