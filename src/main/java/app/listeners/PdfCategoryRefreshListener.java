/*
 * Reloads the PDF categories when the user pulls to refresh in PdfCategoryActivity.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydanix.mishrajitechnical.activity.PdfCategoryActivity;

public final class PdfCategoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
   public final PdfCategoryActivity activity;

   public PdfCategoryRefreshListener(PdfCategoryActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onRefresh() {
      int value = PdfCategoryActivity.DEFAULT_VALUE;
      // The refresh is delegated entirely to the activity's loadPdfCategories.
      activity.loadPdfCategories();
   }
}
