/*
 * Reloads the e-book list whenever the user pulls to refresh, leaving all the work to the list
 * screen.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydanix.mishrajitechnical.activity.EbookListActivity;

public final class EbookRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final EbookListActivity activity;

    public EbookRefreshListener(EbookListActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onRefresh() {

        activity.loadEbookList();
    }
}
