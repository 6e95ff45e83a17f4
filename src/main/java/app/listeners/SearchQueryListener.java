/*
 * Each text change passes the whole query to ebookAdapter's Filter, which filters asynchronously;
 * submit adds nothing, as the list already matches the typed text.
 */
package app.listeners;

import androidx.appcompat.widget.SearchView;

import com.cydanix.mishrajitechnical.activity.EbookListActivity;

/**
 * Filters the e-book list by title as the query text changes.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final EbookListActivity activity;

    public SearchQueryListener(EbookListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        activity.ebookAdapter.getFilter().filter(newText);
        // Returning false leaves the SearchView to its default handling of the event.
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        return false;
    }
}
