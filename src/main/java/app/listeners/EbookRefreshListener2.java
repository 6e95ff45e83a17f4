/*
 * Forwards each swipe-to-refresh gesture on the ebook subcategory screen to the activity's
 * loadSubcategories, which owns the reload work.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydanix.mishrajitechnical.activity.EbookSubcategoryActivity;

public final class EbookRefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {
    public final void onRefresh() {
        activity.loadSubcategories();
    }

    public EbookRefreshListener2(EbookSubcategoryActivity activity) {
        this.activity = activity;
    }

    public final EbookSubcategoryActivity activity;
}
