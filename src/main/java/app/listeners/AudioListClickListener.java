/*
 * Handles the two click actions of the audio list screen. The action code fixed at construction
 * picks the behaviour: code 0 opens the audio category checkout with the cart read from the
 * activity's database, and every other code acts as a back press.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydanix.mishrajitechnical.activity.AudioCatCheckoutActivity;
import com.cydanix.mishrajitechnical.activity.AudioListActivity;

public final class AudioListClickListener implements View.OnClickListener {
  public final int action;
  public final AudioListActivity activity;

  public AudioListClickListener(AudioListActivity instance, int action) {
    this.action = action;
    this.activity = instance;
  }

  @Override
  public final void onClick(View v) {
    final int action = this.action;
    final AudioListActivity activity = this.activity;
    switch (action) {
      case 0:
          // Counts and amount are turned into strings with String.valueOf, and the cart array is
          // sent as its JSON text, so the checkout screen must read all of them as string extras.
          Intent intent = new Intent(activity.activity, AudioCatCheckoutActivity.class);
          intent.putExtra("jsonArrayAudioCat", activity.database.getCartAudioCat().toString());
          intent.putExtra("num_subcategory", String.valueOf(activity.database.getTotalAudioCat()));
          intent.putExtra("amount", String.valueOf(activity.database.getTotalAudioCatAmount()));
          intent.putExtra("paid_for", "2");
          // category_id is copied from this screen's main_cat_id extra and is null if that extra
          // was never set.
          intent.putExtra("category_id", activity.getIntent().getStringExtra("main_cat_id"));
          activity.startActivity(intent);
        break;
      default:
        activity.onBackPressed();
        break;
    }
  }
}
