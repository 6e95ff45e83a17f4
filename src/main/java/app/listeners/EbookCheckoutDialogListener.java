/*
 * Handles the two buttons of the ebook purchase dialog opened from EbookUnlockClickListener. Mode
 * 0 empties the ebook cart and opens checkout for the list screen's ebooks, and any other mode
 * just closes the dialog.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.cydanix.mishrajitechnical.activity.EbookCheckoutActivity;
import com.cydanix.mishrajitechnical.activity.EbookListActivity;

public final class EbookCheckoutDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final EbookUnlockClickListener ebookUnlockClickListener;

    public EbookCheckoutDialogListener(EbookUnlockClickListener ebookUnlockClickListener, int mode) {
        this.mode = mode;
        this.ebookUnlockClickListener = ebookUnlockClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0: {
                EbookUnlockClickListener ebookUnlockClickListener = this.ebookUnlockClickListener;
                // The cart is cleared first, so checkout is built only from the list screen's
                // ebookJsonArray and leftover cart items are not mixed in.
                ebookUnlockClickListener.activity.database.deleteCartEbook();

                EbookListActivity activity = ebookUnlockClickListener.activity;

                // Proceed to checkout
                Intent intent = new Intent(activity.activity, EbookCheckoutActivity.class);
                // The ebook count is the array's length, while the amount comes from purchaseCount
                // and is not added up from the array. paid_for "1" marks an ebook purchase, and
                // the category comes from the list screen's "c_id" extra.
                intent.putExtra("jsonArrayEbook", activity.ebookJsonArray.toString());
                intent.putExtra("num_ebook", String.valueOf(activity.ebookJsonArray.length()));
                intent.putExtra("amount", String.valueOf(activity.purchaseCount));
                intent.putExtra("paid_for", "1");
                intent.putExtra("category_id", activity.getIntent().getStringExtra("c_id"));

                activity.startActivity(intent);
                // The dialog is closed after the checkout activity starts, in both branches.
                dialogInterface.cancel();
                return;
            }
            default:
                dialogInterface.cancel();
                return;
        }
    }

}
