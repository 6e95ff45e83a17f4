/*
 * Shows the "My Coins" title in the collapsing toolbar only while the app bar is fully collapsed,
 * and blanks it otherwise. The total scroll range is measured once, on the first offset callback,
 * and then reused.
 */
package app.listeners;

import com.google.android.material.appbar.AppBarLayout;
import com.cydanix.mishrajitechnical.activity.CoinsDetailActivity;

public final class CoinsAppBarListener implements AppBarLayout.OnOffsetChangedListener {

    public final CoinsDetailActivity activity;

    public boolean titleShown;
    public int scrollRange;

    public CoinsAppBarListener(CoinsDetailActivity activity) {
        this.activity = activity;
        titleShown = true;
        // -1 marks the range as not yet measured.
        scrollRange = -1;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (scrollRange == -1) {
            scrollRange = appBarLayout.getTotalScrollRange();
        }
        // Offsets run from zero down to minus the range, so the sum is zero exactly at full
        // collapse, for example a range of 300 and an offset of -300.
        if (scrollRange + i == 0) {
            activity.collapsingToolbar.setTitle("My Coins");
            titleShown = true;
        } else if (titleShown) {
            activity.collapsingToolbar.setTitle(" ");
            titleShown = false;
        }
    }
}
