/*
 * Adds the current mock-test subcategory to the quiz-category cart in the activity's database. The
 * subcategory is described by extras on MockListActivity's launch intent. It then opens
 * MockCatCheckoutActivity with the cart's contents, count and total. When the cart is not empty
 * and holds nothing of this main category, a confirmation dialog is shown instead. Its buttons are
 * handled by MockCheckoutDialogListener.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cydanix.mishrajitechnical.activity.MockCatCheckoutActivity;
import com.cydanix.mishrajitechnical.activity.MockListActivity;

public final class MockListAddClickListener implements View.OnClickListener {

    /**
     * This field is public and final. MockCheckoutDialogListener is given this listener rather
     * than the activity.
     */
    public final MockListActivity activity;

    public MockListAddClickListener(MockListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An empty cart takes the item without any category check.
        if (activity.database.getTotalQuizCat() == 0) {
            activity.database.addQuizCat(activity.getIntent().getStringExtra("subcat_id"), activity.getIntent().getStringExtra("subcat_name"), activity.getIntent().getStringExtra("subcat_price"), activity.getIntent().getStringExtra("main_cat_id"), activity.getIntent().getStringExtra("main_cat_name"));
            Intent intent = new Intent(activity.activity, MockCatCheckoutActivity.class);
            // The extras are read after addQuizCat, so the JSON list, count and amount include the
            // item just added. paid_for is always "2" here.
            intent.putExtra("jsonArrayQuizCat", activity.database.getCartQuizCat().toString());
            intent.putExtra("num_subcategory", String.valueOf(activity.database.getTotalQuizCat()));
            intent.putExtra("amount", String.valueOf(activity.database.getTotalQuizCatAmount()));
            intent.putExtra("paid_for", "2");
            intent.putExtra("category_id", activity.getIntent().getStringExtra("main_cat_id"));
            intent.putExtra("type", activity.getIntent().getStringExtra("type"));
            activity.startActivity(intent);
        } else {
            // This checks whether the cart already holds this screen's main_cat_id. If it does
            // not, nothing is added in this method until the dialog is answered.
            if (!activity.database.existsQuizCatCategory(activity.getIntent().getStringExtra("main_cat_id"))) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity.activity);
                // Because the dialog is cancelable, back can dismiss it without either button
                // listener running.
                builder.setCancelable(true);
                builder.setMessage(" You are already add subcategory of another mock test category. Are you sure remove subcategory of another mock test category?");
                builder.setPositiveButton("yes",
                        new MockCheckoutDialogListener(this, 0));
                builder.setNegativeButton("Cancel", new MockCheckoutDialogListener(this, 1));
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            } else {
                // These are the same add-and-open steps as the empty-cart branch, used for a cart
                // that already holds this main category.
                activity.database.addQuizCat(activity.getIntent().getStringExtra("subcat_id"), activity.getIntent().getStringExtra("subcat_name"), activity.getIntent().getStringExtra("subcat_price"), activity.getIntent().getStringExtra("main_cat_id"), activity.getIntent().getStringExtra("main_cat_name"));
                Intent intent = new Intent(activity.activity, MockCatCheckoutActivity.class);
                intent.putExtra("jsonArrayQuizCat", activity.database.getCartQuizCat().toString());
                intent.putExtra("num_subcategory", String.valueOf(activity.database.getTotalQuizCat()));
                intent.putExtra("amount", String.valueOf(activity.database.getTotalQuizCatAmount()));
                intent.putExtra("paid_for", "2");
                intent.putExtra("category_id", activity.getIntent().getStringExtra("main_cat_id"));
                intent.putExtra("type", activity.getIntent().getStringExtra("type"));
                activity.startActivity(intent);
            }
        }
    }
}
