/*
 * Adds the tapped mock-test subcategory to the local cart database while keeping the cart to one
 * main category. When the cart is empty, or already holds the adapter's mainCatId, the item is
 * added directly, the badge on the MockSubcategoryActivity context is refreshed and the row is
 * rebound. Otherwise a dialog offers MockCategoryReplaceClickListener, which clears the cart and
 * then adds, or MockCategoryCancelClickListener, which only closes the dialog. The adapter's
 * context must be a MockSubcategoryActivity, because of the cast.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cydanix.mishrajitechnical.activity.MockSubcategoryActivity;
import com.cydanix.mishrajitechnical.model.QuizCategoryModel;

// ── add to cart ───────────────────────────────────────────────────────────

public final class MockCategoryAddClickListener implements View.OnClickListener {

    public final MockCategoryAdapter.Holder holder;

    public MockCategoryAddClickListener(MockCategoryAdapter.Holder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // The position is read at tap time to pick the model now shown in this row of
        // categoryList.
        int pos = holder.getAdapterPosition();
        QuizCategoryModel model = holder.adapter.categoryList.get(pos);

        // An empty cart cannot conflict, so the item is added without checking its category.
        if (holder.adapter.database.getTotalQuizCat() == 0) {
            holder.adapter.database.addQuizCat(
                    model.getC_id(), model.getCategory(),
                    model.getC_price(), holder.adapter.mainCatId, holder.adapter.mainCatName);
            ((MockSubcategoryActivity) holder.adapter.context).setupBadge();
            holder.adapter.notifyItemChanged(holder.getAdapterPosition());

        } else {
            // Compare against main category id
            if (holder.adapter.database.existsQuizCatCategory(holder.adapter.mainCatId)) {
                // Same main category as what is already in the cart, so it is added alongside
                // without a prompt.
                holder.adapter.database.addQuizCat(
                        model.getC_id(), model.getCategory(),
                        model.getC_price(), holder.adapter.mainCatId, holder.adapter.mainCatName);
                ((MockSubcategoryActivity) holder.adapter.context).setupBadge();
                holder.adapter.notifyItemChanged(holder.getAdapterPosition());

            } else {
                AlertDialog.Builder ab = new AlertDialog.Builder(holder.adapter.context);
                ab.setCancelable(true);
                ab.setMessage(" You are already add mock test subcategories of another mock test category. "
                        + "Are you sure remove subcategories of another category?");
                // This listener and the tapped model are handed to the confirm handler, which
                // reaches the adapter through this listener's holder.
                ab.setPositiveButton("yes",
                        new MockCategoryReplaceClickListener(this, model));
                ab.setNegativeButton("Cancel",
                        new MockCategoryCancelClickListener());
                // The created dialog is stored on the adapter before it is shown.
                holder.adapter.dialog = ab.create();
                holder.adapter.dialog.show();
            }
        }
    }
}
