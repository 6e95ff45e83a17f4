/*
 * Reloads the mock order list when the user pulls to refresh, by calling the activity's
 * loadOrders.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydanix.mishrajitechnical.activity.MockOrdersActivity;

public final class MockOrdersRefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {
  public final MockOrdersActivity activity;

  public MockOrdersRefreshListener2(MockOrdersActivity instance) {
    this.activity = instance;
  }

  @Override
  public final void onRefresh() {
    int defaultOrderIndex = MockOrdersActivity.DEFAULT_INDEX;
    activity.loadOrders();
  }
}
