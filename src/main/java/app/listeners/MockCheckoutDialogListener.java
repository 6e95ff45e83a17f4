/*
 * Handles a button of a dialog raised through MockListAddClickListener; the action is fixed by
 * position at construction, and the button index the dialog passes in is ignored. Position 0
 * replaces the quiz-category cart with the subcategory named in the host activity's intent extras
 * and opens MockCatCheckoutActivity with the cart contents and totals. Any other position only
 * cancels the dialog.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.cydanix.mishrajitechnical.activity.MockCatCheckoutActivity;

public final class MockCheckoutDialogListener implements DialogInterface.OnClickListener {

    public final int position;
    public final MockListAddClickListener holder;

    public MockCheckoutDialogListener(MockListAddClickListener holder, int position) {
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (position) {
            case 0:
                dialogInterface.cancel();
                // Clearing the cart first means the totals read below are computed after this
                // single addition.
                holder.activity.database.deleteCartQuizCat();
                holder.activity.database.addQuizCat(holder.activity.getIntent().getStringExtra("subcat_id"),
                        holder.activity.getIntent().getStringExtra("subcat_name"),
                        holder.activity.getIntent().getStringExtra("subcat_price"),
                        holder.activity.getIntent().getStringExtra("main_cat_id"),
                        holder.activity.getIntent().getStringExtra("main_cat_name"));
                Intent intent = new Intent(holder.activity.activity, MockCatCheckoutActivity.class);
                // Cart JSON, count and amount are read back from the database after the insert and
                // passed as strings; paid_for is the fixed value "2".
                intent.putExtra("jsonArrayQuizCat", holder.activity.database.getCartQuizCat().toString());
                intent.putExtra("num_subcategory", String.valueOf(holder.activity.database.getTotalQuizCat()));
                intent.putExtra("amount", String.valueOf(holder.activity.database.getTotalQuizCatAmount()));
                intent.putExtra("paid_for", "2");
                intent.putExtra("category_id", holder.activity.getIntent().getStringExtra("main_cat_id"));
                intent.putExtra("type", holder.activity.getIntent().getStringExtra("type"));
                holder.activity.startActivity(intent);
                break;
            // default sits above case 1 and falls through into it, so every position except 0 only
            // cancels.
            default:
            case 1:
                dialogInterface.cancel();
                break;
        }
    }
}
