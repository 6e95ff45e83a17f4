/*
 * Handles the ebook category description screen's buttons by action code: 0 moves on to the ebook
 * list for the same category, 1 goes back and any other code shares the category.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydanix.mishrajitechnical.activity.EbookCategoryDescriptionActivity;
import com.cydanix.mishrajitechnical.activity.EbookListActivity;

public final class EbookCategoryClickListener implements View.OnClickListener {
  public final int action;
  public final EbookCategoryDescriptionActivity activity;

  public EbookCategoryClickListener(EbookCategoryDescriptionActivity instance, int action) {
    this.action = action;
    this.activity = instance;
  }

  @Override
  public final void onClick(View v) {
    final int action = this.action;
    final EbookCategoryDescriptionActivity activity = this.activity;
    switch (action) {
      case 0:
          Intent intent = new Intent(activity.activity, EbookListActivity.class);
          // The four category extras are forwarded unchanged from the intent that opened this
          // screen; any that were missing arrive as null.
          intent.putExtra("c_id", activity.getIntent().getStringExtra("c_id"));
          intent.putExtra("category", activity.getIntent().getStringExtra("category"));
          intent.putExtra("amount", activity.getIntent().getStringExtra("amount"));
          intent.putExtra("coins_1inr", activity.getIntent().getStringExtra("coins_1inr"));
          // This screen is finished before the list starts, so back from the list skips the
          // description screen; the start still goes through because finish only schedules the
          // activity to close.
          activity.finish();
          activity.activity.startActivity(intent);
          break;
      case 1:
        activity.onBackPressed();
        break;
      default:
        activity.shareData();
        break;
    }
  }
}
