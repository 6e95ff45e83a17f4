/*
 * Handles the confirm button of the mock-category conflict dialog. It closes the dialog, clears
 * every mock entry from the cart, adds the model captured when the add button was tapped under the
 * adapter's main category, and then refreshes the badge and the row.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.content.DialogInterface;

import com.cydanix.mishrajitechnical.activity.MockSubcategoryActivity;
import com.cydanix.mishrajitechnical.model.QuizCategoryModel;

// ── replace Confirm  (cart has items of a different parent category) ──────

public final class MockCategoryReplaceClickListener implements DialogInterface.OnClickListener {

    // reaches the holder via MockCategoryAddClickListener
    public final MockCategoryAddClickListener addListener;
    /**
     * The subcategory model captured at tap time, used after the user confirms.
     */
    public final QuizCategoryModel model;

    public MockCategoryReplaceClickListener(MockCategoryAddClickListener addListener,
                                QuizCategoryModel model) {
        this.addListener = addListener;
        this.model = model;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog is closed first, then the cart is changed.
        dialog.cancel();
        // Clears the whole cart before adding, so afterwards only the new main category is in it.
        addListener.holder.adapter.database.deleteCartQuizCat();
        addListener.holder.adapter.database.addQuizCat(
                model.getC_id(), model.getCategory(),
                model.getC_price(),
                addListener.holder.adapter.mainCatId, addListener.holder.adapter.mainCatName);
        ((MockSubcategoryActivity) addListener.holder.adapter.context).setupBadge();
        // Reads the holder's current position at confirm time, so the refresh reaches the row's
        // place after any list changes.
        addListener.holder.adapter.notifyItemChanged(addListener.holder.getAdapterPosition());
    }
}
