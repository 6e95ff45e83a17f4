/*
 * Handles the e-book list's toolbar taps. Code 0 goes back, and any other code opens checkout for
 * the whole cart, passing its contents, count and total as string extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydanix.mishrajitechnical.activity.EbookCheckoutActivity;
import com.cydanix.mishrajitechnical.activity.EbookListActivity;

public final class EbookCheckoutClickListener implements View.OnClickListener {

    public final int index;
    public final EbookListActivity activity;

    public EbookCheckoutClickListener(EbookListActivity activity, int index) {
        this.index=index;
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {

        switch (index)
        {
            case 0:
                activity.onBackPressed();
                break;

            default:

                Intent intent=new Intent(activity.activity,EbookCheckoutActivity.class);
                // The cart is read from the local database at tap time, so checkout sees the cart
                // as it is then.
                intent.putExtra("jsonArrayEbook",activity.database.getCartEbookPay().toString());
                intent.putExtra("num_ebook",String.valueOf(activity.database.getTotalEbook()));
                intent.putExtra("amount",String.valueOf(activity.database.getTotalEbookAmount()));
                intent.putExtra("paid_for","2"); //Cart
                // c_id is taken from the list screen's own launch intent and passed on as
                // category_id; it is null if that extra is absent.
                intent.putExtra("category_id",activity.getIntent().getStringExtra("c_id"));
                activity.startActivity(intent);

                break;
        }

    }
}
