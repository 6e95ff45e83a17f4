/*
 * Handles clicks on MockListActivity controls, with the action picked by the position given at
 * construction. Position 0 opens MockCatCheckoutActivity with the current quiz-category cart, its
 * count and its total amount, the fixed paid_for "2", and the category id and type taken from the
 * activity's own intent. Any other position behaves like pressing back.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydanix.mishrajitechnical.activity.MockCatCheckoutActivity;
import com.cydanix.mishrajitechnical.activity.MockListActivity;

public final class MockListClickListener implements View.OnClickListener {

    public final int position;
    public final MockListActivity activity;

    public MockListClickListener(MockListActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.position) {
            case 0:
                Intent intent = new Intent(activity.activity, MockCatCheckoutActivity.class);
                // The cart is sent as it stands, without clearing it or adding entries first.
                intent.putExtra("jsonArrayQuizCat", activity.database.getCartQuizCat().toString());
                intent.putExtra("num_subcategory", String.valueOf(activity.database.getTotalQuizCat()));
                intent.putExtra("amount", String.valueOf(activity.database.getTotalQuizCatAmount()));
                intent.putExtra("paid_for", "2");
                intent.putExtra("category_id", activity.getIntent().getStringExtra("main_cat_id"));
                intent.putExtra("type", activity.getIntent().getStringExtra("type"));
                activity.startActivity(intent);
                break;
            // default falls through into case 1, so any position except 0 calls onBackPressed.
            default:
            case 1:
                activity.onBackPressed();
                break;
        }
    }
}
