/*
 * Handles clicks on the audio subcategory screen. Mode 0 acts as Back, and every other mode opens
 * the audio checkout with the saved cart from the activity's database.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydanix.mishrajitechnical.activity.AudioCatCheckoutActivity;
import com.cydanix.mishrajitechnical.activity.AudioSubcategoryActivity;

public final class AudioSubcategoryClickListener implements View.OnClickListener {
    public final int mode;
    public final AudioSubcategoryActivity activity;

    public AudioSubcategoryClickListener(AudioSubcategoryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        AudioSubcategoryActivity audioSubcategoryActivity = this.activity;
        switch (mode) {
            case 0:
                audioSubcategoryActivity.onBackPressed();
                return;
            default: {
                // Every checkout value comes from the local cart: the cart JSON, the item count
                // and the total amount, with the counts sent as strings. paid_for "2" marks a cart
                // purchase, and AudioCatPaymentListener clears the cart after a successful order
                // in that case.
                Intent intent = new Intent(audioSubcategoryActivity.instance, AudioCatCheckoutActivity.class);
                intent.putExtra("jsonArrayAudioCat", audioSubcategoryActivity.database.getCartAudioCat().toString());
                intent.putExtra("num_subcategory", String.valueOf(audioSubcategoryActivity.database.getTotalAudioCat()));
                intent.putExtra("amount", String.valueOf(audioSubcategoryActivity.database.getTotalAudioCatAmount()));
                intent.putExtra("paid_for", "2");
                // The category id is passed on from this screen's own "main_cat_id" extra.
                intent.putExtra("category_id", audioSubcategoryActivity.getIntent().getStringExtra("main_cat_id"));
                audioSubcategoryActivity.startActivity(intent);
                return;
            }
        }
    }
}
