/*
 * Filters the PDF list adapter on every change to the search text, using the adapter's Filter.
 * Submitting the query does nothing extra.
 */
package app.listeners;

import androidx.appcompat.widget.SearchView;

import com.cydanix.mishrajitechnical.activity.PdfListActivity;

public final class PdfListSearchListener implements SearchView.OnQueryTextListener {
    public final PdfListActivity activity;

    public PdfListSearchListener(PdfListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        activity.pdfAdapter.getFilter().filter(newText);
        // Returning false leaves the SearchView's default behaviour in place.
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        return false;
    }
}
