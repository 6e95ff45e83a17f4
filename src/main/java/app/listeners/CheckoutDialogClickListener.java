/*
 * Answers the confirmation dialog from AudioUnlockClickListener. Kind 0, the "yes" button, deletes
 * the audio-category cart from the database and then starts audio checkout with the same extras
 * that listener sends when the cart is already empty. Any other kind only cancels the dialog.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.cydanix.mishrajitechnical.activity.AudioCatCheckoutActivity;
import com.cydanix.mishrajitechnical.activity.AudioSubcategoryActivity;

public final class CheckoutDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final AudioUnlockClickListener parent;

    public CheckoutDialogClickListener(AudioUnlockClickListener parent, int kind) {
        this.kind = kind;
        this.parent = parent;
    }

    @Override
    public final void onClick(final DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                AudioUnlockClickListener audioUnlockClickListener = parent;
                // The cart is emptied before checkout starts. The extras below come from the
                // activity's cartItems and mainCatPrice, not from the rows just deleted.
                audioUnlockClickListener.activity.database.deleteCartAudioCat();
                AudioSubcategoryActivity audioSubcategoryActivity = audioUnlockClickListener.activity;
                Intent intent = new Intent(audioSubcategoryActivity.instance, AudioCatCheckoutActivity.class);
                intent.putExtra("jsonArrayAudioCat", audioSubcategoryActivity.cartItems.toString());
                intent.putExtra("num_subcategory", String.valueOf(audioSubcategoryActivity.cartItems.length()));
                intent.putExtra("amount", String.valueOf(audioSubcategoryActivity.mainCatPrice));
                intent.putExtra("paid_for", "1");
                intent.putExtra("category_id", audioSubcategoryActivity.getIntent().getStringExtra("main_cat_id"));
                audioSubcategoryActivity.startActivity(intent);
                // The dialog is closed after checkout starts, so it is gone when the user comes
                // back.
                dialog.cancel();
                break;
            default:
                dialog.cancel();
        }
    }
}
