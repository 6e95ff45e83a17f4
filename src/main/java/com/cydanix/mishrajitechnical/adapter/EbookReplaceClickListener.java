/*
 * Handles the confirm button of the category-conflict dialog. It closes the dialog, clears every
 * ebook from the cart, adds the ebook captured when the add button was tapped, and then refreshes
 * the badge and the row.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.content.DialogInterface;

import com.cydanix.mishrajitechnical.activity.EbookListActivity;
import com.cydanix.mishrajitechnical.model.EbookListModel;

// ── replace Confirm  (cart has ebooks of a different category) ────────────

public final class EbookReplaceClickListener implements DialogInterface.OnClickListener {

    // reaches the holder via EbookAddClickListener
    public final EbookAddClickListener addListener;
    /**
     * The ebook chosen when the add button was tapped; it is kept because the confirmation arrives
     * later.
     */
    public final EbookListModel arrData;

    public EbookReplaceClickListener(EbookAddClickListener addListener, EbookListModel arrData) {
        this.addListener = addListener;
        this.arrData = arrData;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Closes the dialog before the cart changes, so the badge and row refresh happen with the
        // dialog gone.
        dialog.cancel();
        // Empties the whole cart first, so afterwards it holds only the new ebook's main category.
        addListener.holder.adapter.database.deleteCartEbook();
        addListener.holder.adapter.database.addEbook(
                arrData.getId(), arrData.getTitle(),
                arrData.getPrice(), addListener.holder.adapter.mainCatId, addListener.holder.adapter.mainCatName);
        ((EbookListActivity) addListener.holder.adapter.context).setupBadge();
        // The position is read again at confirm time, so the row refreshed is wherever this holder
        // sits now.
        addListener.holder.adapter.notifyItemChanged(addListener.holder.getAdapterPosition());
    }
}
