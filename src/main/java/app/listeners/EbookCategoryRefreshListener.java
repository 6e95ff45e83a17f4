/*
 * Passes a swipe-to-refresh gesture on the e-book category screen to the activity's loadEbooks
 * method, which does the reloading; this listener holds only the activity reference.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydanix.mishrajitechnical.activity.EbookCategoryActivity;

public final class EbookCategoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final EbookCategoryActivity activity;

    public EbookCategoryRefreshListener(EbookCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.loadEbooks();
    }
}
