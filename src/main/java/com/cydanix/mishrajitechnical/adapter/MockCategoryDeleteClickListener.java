/*
 * Removes the tapped mock subcategory from the cart database by its c_id, then refreshes the
 * MockSubcategoryActivity badge and rebinds the row so the change shows.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.view.View;

import com.cydanix.mishrajitechnical.activity.MockSubcategoryActivity;
import com.cydanix.mishrajitechnical.model.QuizCategoryModel;
import com.cydanix.mishrajitechnical.utils.Database;

// ── delete from cart ──────────────────────────────────────────────────────

public final class MockCategoryDeleteClickListener implements View.OnClickListener {

    public final MockCategoryAdapter.Holder holder;

    public MockCategoryDeleteClickListener(MockCategoryAdapter.Holder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        int pos = holder.getAdapterPosition();
        QuizCategoryModel model = holder.adapter.categoryList.get(pos);
        Database db = holder.adapter.database;
        // Deletes just this entry. The cart-wide clear on a category switch is deleteCartQuizCat.
        db.deleteQuizCat(model.getC_id());
        ((MockSubcategoryActivity) holder.adapter.context).setupBadge();
        // Rebinds only the affected row instead of the whole list.
        holder.adapter.notifyItemChanged(holder.getAdapterPosition());
    }
}
