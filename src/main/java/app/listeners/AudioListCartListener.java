/*
 * Handles the cart button on the audio subcategory list. It adds the subcategory described by the
 * screen's launching intent extras to the local audio cart and opens audio checkout, but only when
 * the cart is empty or already holds items of the same main category. If the cart holds another
 * main category's items, it shows a yes/cancel dialog instead, and DialogClickListener handles the
 * buttons with choices 0 and 1. All cart state lives in the activity's database; this listener
 * only reads intent extras and cart totals.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cydanix.mishrajitechnical.activity.AudioCatCheckoutActivity;
import com.cydanix.mishrajitechnical.activity.AudioListActivity;

public final class AudioListCartListener implements android.view.View.OnClickListener {

    public final AudioListActivity activity;

    public AudioListCartListener(AudioListActivity audioListActivity) {
        this.activity = audioListActivity;
    }

    @Override
    public final void onClick(View view) {
        AudioListActivity audioListActivity = this.activity;
        // An empty cart takes this branch, so any subcategory can start a new cart.
        if (audioListActivity.database.getTotalAudioCat() == 0) {
            audioListActivity.database.addAudioCat(
                    audioListActivity.getIntent().getStringExtra("subcat_id"),
                    audioListActivity.getIntent().getStringExtra("subcat_name"),
                    audioListActivity.getIntent().getStringExtra("subcat_price"),
                    audioListActivity.getIntent().getStringExtra("main_cat_id"),
                    audioListActivity.getIntent().getStringExtra("main_cat_name")
            );
            // The count and amount are read after the add, so they include the item just added.
            // Starting from an empty cart, num_subcategory becomes "1".
            Intent intent = new Intent(audioListActivity.activity, AudioCatCheckoutActivity.class);
            intent.putExtra("jsonArrayAudioCat", audioListActivity.database.getCartAudioCat().toString());
            intent.putExtra("num_subcategory", String.valueOf(audioListActivity.database.getTotalAudioCat()));
            intent.putExtra("amount", String.valueOf(audioListActivity.database.getTotalAudioCatAmount()));
            // Audio checkout always sends paid_for "2"; the mock test flow sends "1" instead.
            intent.putExtra("paid_for", "2");
            intent.putExtra("category_id", audioListActivity.getIntent().getStringExtra("main_cat_id"));
            audioListActivity.startActivity(intent);
        } else if (audioListActivity.database.existsAudioCatCategory(audioListActivity.getIntent().getStringExtra("main_cat_id"))) {
            audioListActivity.database.addAudioCat(
                    audioListActivity.getIntent().getStringExtra("subcat_id"),
                    audioListActivity.getIntent().getStringExtra("subcat_name"),
                    audioListActivity.getIntent().getStringExtra("subcat_price"),
                    audioListActivity.getIntent().getStringExtra("main_cat_id"),
                    audioListActivity.getIntent().getStringExtra("main_cat_name")
            );
            Intent intent2 = new Intent(audioListActivity.activity, AudioCatCheckoutActivity.class);
            intent2.putExtra("jsonArrayAudioCat", audioListActivity.database.getCartAudioCat().toString());
            intent2.putExtra("num_subcategory", String.valueOf(audioListActivity.database.getTotalAudioCat()));
            intent2.putExtra("amount", String.valueOf(audioListActivity.database.getTotalAudioCatAmount()));
            intent2.putExtra("paid_for", "2");
            intent2.putExtra("category_id", audioListActivity.getIntent().getStringExtra("main_cat_id"));
            audioListActivity.startActivity(intent2);
        } else {
            // Nothing is added or launched here. The yes and Cancel buttons pass choices 0 and 1
            // to DialogClickListener, which is given this listener.
            AlertDialog.Builder builder = new AlertDialog.Builder(audioListActivity.activity);
            builder.setCancelable(true);
            builder.setMessage(" You are already add subcategory of another audio category. Are you sure remove subcategory of another audio category?");
            builder.setPositiveButton("yes", new DialogClickListener(this, 0));
            builder.setNegativeButton("Cancel", new DialogClickListener(this, 1));
            builder.create().show();
        }
    }
}
