/*
 * Adds the tapped ebook row to the local cart database while keeping the cart to ebooks of a
 * single main category. When the cart is empty, or already holds the adapter's mainCatId, the
 * ebook is added directly, the activity's cart badge is refreshed and the row is rebound.
 * Otherwise a dialog asks the user to confirm: EbookReplaceClickListener empties the cart before
 * adding, and EbookCancelClickListener just closes the dialog. The adapter's context must be an
 * EbookListActivity, because it is cast to one to call setupBadge.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cydanix.mishrajitechnical.activity.EbookListActivity;
import com.cydanix.mishrajitechnical.model.EbookListModel;

// ── add to cart ───────────────────────────────────────────────────────────

public final class EbookAddClickListener implements android.view.View.OnClickListener {

    public final EbookListAdapter.ViewHolder holder;

    public EbookAddClickListener(EbookListAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // The position is read when the tap happens, so the ebook taken is the one now at this
        // row's place in ebookList, not the one that was there when the row was bound.
        int pos = holder.getAdapterPosition();
        EbookListModel arrData = holder.adapter.ebookList.get(pos);

        // An empty cart cannot hold a conflicting category, so the category check is skipped.
        if (holder.adapter.database.getTotalEbook() == 0) {
            holder.adapter.database.addEbook(
                    arrData.getId(), arrData.getTitle(),
                    arrData.getPrice(), holder.adapter.mainCatId, holder.adapter.mainCatName);
            ((EbookListActivity) holder.adapter.context).setupBadge();
            // Rebinds just this row so it can show the updated cart state.
            holder.adapter.notifyItemChanged(holder.getAdapterPosition());

        } else {
            // Compare against main category id
            if (holder.adapter.database.existsEbookCategory(holder.adapter.mainCatId)) {
                // The cart already has ebooks of this same main category, so this one joins them
                // without asking.
                holder.adapter.database.addEbook(
                        arrData.getId(), arrData.getTitle(),
                        arrData.getPrice(), holder.adapter.mainCatId, holder.adapter.mainCatName);
                ((EbookListActivity) holder.adapter.context).setupBadge();
                holder.adapter.notifyItemChanged(holder.getAdapterPosition());

            } else {
                AlertDialog.Builder ab = new AlertDialog.Builder(holder.adapter.context);
                ab.setCancelable(true);
                ab.setMessage(" You are already add ebook of another category. "
                        + "Are you sure remove ebook of another category?");
                // Passes this listener so the confirm handler can reach the holder and adapter
                // through it, along with the ebook captured at tap time.
                ab.setPositiveButton("yes",
                        new EbookReplaceClickListener(this, arrData));
                ab.setNegativeButton("Cancel",
                        new EbookCancelClickListener());
                // The dialog is kept on the adapter, where other adapter code can reach the one
                // being shown.
                holder.adapter.dialog = ab.create();
                holder.adapter.dialog.show();
            }
        }
    }
}
