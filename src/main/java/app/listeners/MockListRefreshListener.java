/*
 * Forwards each swipe-to-refresh gesture on MockListActivity to that activity's loadMockList, and
 * keeps no state of its own.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydanix.mishrajitechnical.activity.MockListActivity;

public final class MockListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final MockListActivity activity;

    public MockListRefreshListener(MockListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadMockList();
    }
}
