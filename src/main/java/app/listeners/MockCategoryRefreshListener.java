/*
 * Reloads the mock category list on pull-to-refresh by calling the activity's loadMockData;
 * nothing else happens in the callback.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydanix.mishrajitechnical.activity.MockCategoryActivity;

public final class MockCategoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final MockCategoryActivity activity;

    public MockCategoryRefreshListener(MockCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.loadMockData();
    }
}
