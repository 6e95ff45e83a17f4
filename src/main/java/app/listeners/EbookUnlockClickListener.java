/*
 * Handles the "unlock all" tap on the ebook list. If the local database reports no ebooks in the
 * cart, it starts ebook checkout for every listed ebook at the category price. Otherwise it asks
 * the user to confirm, and EbookCheckoutDialogListener handles the answer.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cydanix.mishrajitechnical.activity.EbookCheckoutActivity;
import com.cydanix.mishrajitechnical.activity.EbookListActivity;

public final class EbookUnlockClickListener implements View.OnClickListener {
    public final EbookListActivity activity;

    public EbookUnlockClickListener(EbookListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        EbookListActivity ebookListActivity = activity;
        // A count of zero means there are no cart ebooks to remove, so no confirmation is needed.
        if (ebookListActivity.database.getTotalEbook() == 0) {
            Intent intent = new Intent(ebookListActivity.activity, EbookCheckoutActivity.class);
            intent.putExtra("jsonArrayEbook", ebookListActivity.ebookJsonArray.toString());
            // num_ebook is the number of ebook_id objects that EbookListResponseListener put into
            // ebookJsonArray.
            intent.putExtra("num_ebook", String.valueOf(ebookListActivity.ebookJsonArray.length()));
            intent.putExtra("amount", String.valueOf(ebookListActivity.purchaseCount));
            intent.putExtra("paid_for", "1");
            intent.putExtra("category_id", ebookListActivity.getIntent().getStringExtra("c_id"));
            ebookListActivity.startActivity(intent);
            // Returning here keeps the confirmation dialog from showing as well.
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(ebookListActivity.activity);
        builder.setCancelable(true);
        builder.setMessage("Are you sure unlock all ebook in this category and remove ebook from cart?");
        // Kind 0 is passed for "yes" and kind 1 for "Cancel".
        builder.setPositiveButton("yes", new EbookCheckoutDialogListener(this, 0));
        builder.setNegativeButton("Cancel", new EbookCheckoutDialogListener(this, 1));
        Dialog showDialog = builder.create();
        showDialog.show();
    }
}
