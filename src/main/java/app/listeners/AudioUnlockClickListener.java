/*
 * Handles the "unlock all" tap on an audio subcategory screen. If the local database reports no
 * audio-category cart entries, it goes straight to audio checkout for the whole category.
 * Otherwise it asks the user to confirm, and CheckoutDialogClickListener clears the cart and then
 * starts the same checkout.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cydanix.mishrajitechnical.activity.AudioCatCheckoutActivity;
import com.cydanix.mishrajitechnical.activity.AudioSubcategoryActivity;

public final class AudioUnlockClickListener implements View.OnClickListener {
    public final AudioSubcategoryActivity activity;

    public AudioUnlockClickListener(AudioSubcategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AudioSubcategoryActivity audioSubcategoryActivity = activity;
        // A count of zero means there is nothing in the cart to remove, so no confirmation is
        // needed.
        if (audioSubcategoryActivity.database.getTotalAudioCat() == 0) {
            Intent intent = new Intent(audioSubcategoryActivity.instance, AudioCatCheckoutActivity.class);
            intent.putExtra("jsonArrayAudioCat", audioSubcategoryActivity.cartItems.toString());
            // The subcategory count and the JSON list sent to checkout both come from the same
            // cartItems array, so they always agree.
            intent.putExtra("num_subcategory", String.valueOf(audioSubcategoryActivity.cartItems.length()));
            intent.putExtra("amount", String.valueOf(audioSubcategoryActivity.mainCatPrice));
            intent.putExtra("paid_for", "1");
            // The category id is passed on from this screen's own launch extra main_cat_id.
            intent.putExtra("category_id", audioSubcategoryActivity.getIntent().getStringExtra("main_cat_id"));
            audioSubcategoryActivity.startActivity(intent);
            // Returning here keeps the confirmation dialog from showing as well.
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(audioSubcategoryActivity.instance);
        builder.setCancelable(true);
        builder.setMessage("Are you sure unlock all audio subcategory in this category and remove subcategory from cart?");
        // Kind 0 on "yes" clears the cart and checks out; kind 1 on "Cancel" only closes the
        // dialog.
        builder.setPositiveButton("yes", new CheckoutDialogClickListener(this, 0));
        builder.setNegativeButton("Cancel", new CheckoutDialogClickListener(this, 1));
        Dialog showDialog = builder.create();
        showDialog.show();
    }
}
