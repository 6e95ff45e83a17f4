/*
 * Implements pull-to-refresh for the post subcategory screen. Each refresh gesture calls the held
 * activity's loadSubcategories, and the listener keeps no other state.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydanix.mishrajitechnical.activity.PostSubcategoryActivity;

public final class PostSubcategoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final PostSubcategoryActivity activity;

    public PostSubcategoryRefreshListener(PostSubcategoryActivity postSubcategoryActivity) {
        this.activity = postSubcategoryActivity;
    }

    @Override
    public final void onRefresh() {
        int index = PostSubcategoryActivity.DEFAULT_INDEX;
        this.activity.loadSubcategories();
    }
}
