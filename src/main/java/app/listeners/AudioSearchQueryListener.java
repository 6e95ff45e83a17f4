/*
 * Filters the audio list adapter live as the search text changes; submitting a query adds nothing.
 */
package app.listeners;

import androidx.appcompat.widget.SearchView;

import com.cydanix.mishrajitechnical.activity.AudioListActivity;

public final class AudioSearchQueryListener implements SearchView.OnQueryTextListener {
  public final AudioListActivity activity;

  public AudioSearchQueryListener(AudioListActivity instance) {
    this.activity = instance;
  }

  @Override
  public final boolean onQueryTextChange(String text) {
      // Every change reruns the adapter's filter with the full current text, and returning false
      // leaves the SearchView's default handling in place.
      activity.adapter.getFilter().filter(text);
      return false;
  }

  @Override
  public final boolean onQueryTextSubmit(String text) {
      return false;
  }
}
