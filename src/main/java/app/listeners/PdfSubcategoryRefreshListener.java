/*
 * Forwards each swipe-to-refresh gesture on PdfSubcategoryActivity to that activity's
 * loadSubcategories, and keeps no state of its own.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydanix.mishrajitechnical.activity.PdfSubcategoryActivity;

public final class PdfSubcategoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final PdfSubcategoryActivity activity;

    public PdfSubcategoryRefreshListener(PdfSubcategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadSubcategories();
    }
}
