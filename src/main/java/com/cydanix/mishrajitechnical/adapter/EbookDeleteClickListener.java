/*
 * Removes the tapped ebook from the cart database by its id, then refreshes the activity's cart
 * badge and rebinds the row. The adapter's context must be an EbookListActivity, because of the
 * cast used for the badge.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.view.View;

import com.cydanix.mishrajitechnical.activity.EbookListActivity;
import com.cydanix.mishrajitechnical.model.EbookListModel;

// ── delete from cart ──────────────────────────────────────────────────────────

public final class EbookDeleteClickListener implements View.OnClickListener {

    public final EbookListAdapter.ViewHolder holder;

    public EbookDeleteClickListener(EbookListAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        int pos = holder.getAdapterPosition();
        EbookListModel arrData = holder.adapter.ebookList.get(pos);
        // Removes only this ebook's id. Clearing the whole cart on a category switch goes through
        // deleteCartEbook instead.
        holder.adapter.database.deleteEbook(arrData.getId());
        ((EbookListActivity) holder.adapter.context).setupBadge();
        holder.adapter.notifyItemChanged(holder.getAdapterPosition());
    }
}
