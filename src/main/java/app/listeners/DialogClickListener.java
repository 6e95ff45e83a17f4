/*
 * Handles dialog buttons for the audio-category cart. Index 0 empties the cart, adds the
 * subcategory described by the extras of the AudioListCartListener's activity, and opens
 * AudioCatCheckoutActivity with the cart's contents and totals. Index 1 only cancels the dialog.
 * For index 0 the target must be an AudioListCartListener, because every field is reached through
 * that cast.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.cydanix.mishrajitechnical.activity.AudioCatCheckoutActivity;
import com.cydanix.mishrajitechnical.activity.AudioListActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {

  public final int index;
  public final Object target;

  public DialogClickListener(Object target, int index) {
    this.index = index;
    this.target = target;

  }

  @Override
  public void onClick(DialogInterface dialog, int which) {

    switch (index) {
      case 0: {
        dialog.cancel();

        ((AudioListCartListener) target).activity.database.deleteCartAudioCat();
        ((AudioListCartListener) target).activity.database.addAudioCat(((AudioListCartListener) target).activity.getIntent().getStringExtra("subcat_id"),
            ((AudioListCartListener) target).activity.getIntent().getStringExtra("subcat_name"),
            ((AudioListCartListener) target).activity.getIntent().getStringExtra("subcat_price"),
            ((AudioListCartListener) target).activity.getIntent().getStringExtra("main_cat_id"),
            ((AudioListCartListener) target).activity.getIntent().getStringExtra("main_cat_name"));

        // The extras below are read back from the database after the delete and add above, so they
        // reflect the cart as those two calls left it.
        Intent intent = new Intent(((AudioListCartListener) target).activity.activity, AudioCatCheckoutActivity.class);
        intent.putExtra("jsonArrayAudioCat", ((AudioListCartListener) target).activity.database.getCartAudioCat().toString());
        intent.putExtra("num_subcategory", String.valueOf(((AudioListCartListener) target).activity.database.getTotalAudioCat()));
        intent.putExtra("amount", String.valueOf(((AudioListCartListener) target).activity.database.getTotalAudioCatAmount()));
        // EbookCheckoutCallback clears its cart only when paid_for is "2"; the same value is sent
        // here alongside the cart totals.
        intent.putExtra("paid_for", "2");
        intent.putExtra("category_id", ((AudioListCartListener) target).activity.getIntent().getStringExtra("main_cat_id"));
        ((AudioListCartListener) target).activity.startActivity(intent);
      }
        break;

      case 1:
        // Index 1 just closes the dialog; nothing is written to the database.
        dialog.cancel();

        break;
    }

  }

}
