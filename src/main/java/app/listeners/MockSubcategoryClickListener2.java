/*
 * Handles the button that unlocks every mock test subcategory of the current main category at
 * once. With an empty quiz cart it opens MockCatCheckoutActivity directly. Otherwise it asks for
 * confirmation first, because proceeding clears the cart, and MockCartDialogListener carries out
 * that choice with the same checkout extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cydanix.mishrajitechnical.activity.MockCatCheckoutActivity;
import com.cydanix.mishrajitechnical.activity.MockSubcategoryActivity;

public final class MockSubcategoryClickListener2 implements android.view.View.OnClickListener {

    public final MockSubcategoryActivity activity;

    public MockSubcategoryClickListener2(MockSubcategoryActivity mockSubcategoryActivity) {
        this.activity = mockSubcategoryActivity;
    }

    @Override
    public final void onClick(View view) {
        MockSubcategoryActivity mockSubcategoryActivity = this.activity;
        // Only an empty cart skips the dialog; any item already in the cart leads to the
        // confirmation below.
        if (mockSubcategoryActivity.database.getTotalQuizCat() == 0) {
            Intent intent = new Intent(mockSubcategoryActivity.activity, MockCatCheckoutActivity.class);
            // Checkout gets the whole unlockPayload array, its length as the count, and
            // mainCatPrice as the amount. For example, a payload of 5 subcategories is sent as
            // num_subcategory "5" at the single category price.
            intent.putExtra("jsonArrayQuizCat", mockSubcategoryActivity.unlockPayload.toString());
            intent.putExtra("num_subcategory", String.valueOf(mockSubcategoryActivity.unlockPayload.length()));
            intent.putExtra("amount", String.valueOf(mockSubcategoryActivity.mainCatPrice));
            intent.putExtra("paid_for", "1");
            intent.putExtra("category_id", mockSubcategoryActivity.getIntent().getStringExtra("main_cat_id"));
            // type is forwarded unchanged from this screen's launching intent.
            intent.putExtra("type", mockSubcategoryActivity.getIntent().getStringExtra("type"));
            mockSubcategoryActivity.startActivity(intent);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mockSubcategoryActivity.activity);
        builder.setCancelable(true);
        builder.setMessage("Are you sure unlock all mock test subcategory in this category and remove subcategory from cart?");
        // The yes choice (0) clears the cart and checks out; Cancel (1) only closes the dialog.
        builder.setPositiveButton("yes", new MockCartDialogListener(this, 0));
        builder.setNegativeButton("Cancel", new MockCartDialogListener(this, 1));
        builder.create().show();
    }
}
