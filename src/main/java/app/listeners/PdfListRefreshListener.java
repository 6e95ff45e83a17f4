/*
 * Connects a swipe-to-refresh gesture to PdfListActivity by calling its loadPdfList on each
 * refresh.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydanix.mishrajitechnical.activity.PdfListActivity;

public final class PdfListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final PdfListActivity activity;

    public PdfListRefreshListener(PdfListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.loadPdfList();
    }
}
