/*
 * Filters the PostListActivity's post adapter as the search text changes, while a submitted query
 * gets no extra handling.
 */
package app.listeners;

import androidx.appcompat.widget.SearchView;

import com.cydanix.mishrajitechnical.activity.PostListActivity;

public final class PostSearchListener implements SearchView.OnQueryTextListener {

  public final PostListActivity activity;

  public PostSearchListener(PostListActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    // Returning false leaves the SearchView's own handling of the event in place.
    return false;
  }

  @Override
  public boolean onQueryTextChange(String newText) {
    // Each change, including clearing the text to empty, reruns the filter, so postAdapter must be
    // set before typing starts.
    activity.postAdapter.getFilter().filter(newText);

    return false;
  }

}
