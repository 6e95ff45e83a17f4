/*
 * Handles the two buttons of the confirmation dialog that MockSubcategoryClickListener2 shows when
 * the quiz cart is not empty. Choice 0 (yes) clears the quiz cart and opens mock test checkout for
 * every subcategory in the activity's unlockPayload at the main category price. Any other choice
 * only cancels the dialog.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.cydanix.mishrajitechnical.activity.MockCatCheckoutActivity;
import com.cydanix.mishrajitechnical.activity.MockSubcategoryActivity;

public final class MockCartDialogListener implements android.content.DialogInterface.OnClickListener {
    /**
     * Set once at construction, 0 for yes and 1 for Cancel. The button index that onClick receives
     * is ignored.
     */
    public final int choice;
    public final MockSubcategoryClickListener2 parent;

    public MockCartDialogListener(MockSubcategoryClickListener2 mockSubcategoryClickListener2, int i) {
        this.choice = i;
        this.parent = mockSubcategoryClickListener2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.choice) {
            case 0:
                MockSubcategoryClickListener2 mockClickListener = this.parent;
                // The cart is emptied before checkout, so the unlock-all purchase replaces the
                // subcategories the user had added, as the dialog message asks.
                mockClickListener.activity.database.deleteCartQuizCat();
                MockSubcategoryActivity mockCatActivity = mockClickListener.activity;
                Intent intent = new Intent(mockCatActivity.activity, MockCatCheckoutActivity.class);
                // These extras match those of the empty-cart path in
                // MockSubcategoryClickListener2, so checkout behaves the same after confirming.
                intent.putExtra("jsonArrayQuizCat", mockClickListener.activity.unlockPayload.toString());
                intent.putExtra("num_subcategory", String.valueOf(mockClickListener.activity.unlockPayload.length()));
                intent.putExtra("amount", String.valueOf(mockClickListener.activity.mainCatPrice));
                intent.putExtra("paid_for", "1");
                intent.putExtra("category_id", mockClickListener.activity.getIntent().getStringExtra("main_cat_id"));
                intent.putExtra("type", mockClickListener.activity.getIntent().getStringExtra("type"));
                mockCatActivity.startActivity(intent);
                // The dialog is cancelled on both paths, so it closes after either button.
                dialogInterface.cancel();
                return;
            default:
                dialogInterface.cancel();
                return;
        }
    }
}
