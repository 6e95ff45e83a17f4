/*
 * Click handler for MockSubcategoryActivity: index 0 acts as the back button, and any other index
 * opens MockCatCheckoutActivity with the quiz-category cart read from the activity's database.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydanix.mishrajitechnical.activity.MockCatCheckoutActivity;
import com.cydanix.mishrajitechnical.activity.MockSubcategoryActivity;

public final class MockSubcategoryClickListener implements View.OnClickListener {

  public final int index;
  public final MockSubcategoryActivity activity;

  public MockSubcategoryClickListener(MockSubcategoryActivity activity, int index) {
    this.index = index;
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {

    switch (index) {
      case 0:
        activity.onBackPressed();
        break;

      default:
        // Cart JSON, count and amount are read at click time, so checkout sees the cart as it is
        // then; category_id and type are copied from the extras this activity was started with,
        // and paid_for is fixed at "2".
        Intent cartIntent = new Intent(activity.activity, MockCatCheckoutActivity.class);
        cartIntent.putExtra("jsonArrayQuizCat", activity.database.getCartQuizCat().toString());
        cartIntent.putExtra("num_subcategory", String.valueOf(activity.database.getTotalQuizCat()));
        cartIntent.putExtra("amount", String.valueOf(activity.database.getTotalQuizCatAmount()));
        cartIntent.putExtra("paid_for", "2");
        cartIntent.putExtra("category_id", activity.getIntent().getStringExtra("main_cat_id"));
        cartIntent.putExtra("type", activity.getIntent().getStringExtra("type"));
        activity.startActivity(cartIntent);
    }

  }

}
