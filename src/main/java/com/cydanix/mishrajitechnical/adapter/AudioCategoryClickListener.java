/*
 * Handles a tap on an audio category row by saving that category through the adapter's database,
 * or by asking first when saved entries belong to a different course level. After a save it
 * refreshes the host activity's badge and redraws the tapped row. On a conflict it shows a dialog
 * whose yes button hands the category to AudioCategoryReplaceListener and whose cancel button only
 * closes it.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cydanix.mishrajitechnical.activity.AudioSubcategoryActivity;
import com.cydanix.mishrajitechnical.model.AudioCategoryModel;

public final class AudioCategoryClickListener implements View.OnClickListener {

    public final AudioCategoryAdapter.Holder holder;

    public AudioCategoryClickListener(AudioCategoryAdapter.Holder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // The model is looked up by the holder's current adapter position, so the item is read
        // when the tap happens.
        AudioCategoryModel categoryModel =
                (AudioCategoryModel) holder.adapter.items.get(holder.getAdapterPosition());

        // An empty table has nothing to conflict with, so the category is added directly.
        if (holder.adapter.database.getTotalAudioCat() == 0) {
            holder.adapter.database.addAudioCat(
                    categoryModel.getC_id(),
                    categoryModel.getCategory(),
                    categoryModel.getC_price(),
                    holder.adapter.courseLevel,
                    holder.adapter.courseType
            );
            ((AudioSubcategoryActivity) holder.adapter.context).setupBadge();
            holder.adapter.notifyItemChanged(holder.getAdapterPosition());
        } else {
            // Saved entries for the same courseLevel can be joined; any other level leads to the
            // replace dialog, which is kept in the adapter's alertDialog field.
            if (holder.adapter.database.existsAudioCatCategory(holder.adapter.courseLevel)) {
                holder.adapter.database.addAudioCat(
                        categoryModel.getC_id(),
                        categoryModel.getCategory(),
                        categoryModel.getC_price(),
                        holder.adapter.courseLevel,
                        holder.adapter.courseType
                );
                ((AudioSubcategoryActivity) holder.adapter.context).setupBadge();
                holder.adapter.notifyItemChanged(holder.getAdapterPosition());
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(holder.adapter.context);
                builder.setCancelable(true);
                builder.setMessage(" You are already add audio subcategories of another audio category. Are you sure remove subcategories of another category?");
                builder.setPositiveButton("yes", new AudioCategoryReplaceListener(this, categoryModel));
                builder.setNegativeButton("Cancel", new DialogCancelListener());
                holder.adapter.alertDialog = builder.create();
                holder.adapter.alertDialog.show();
            }
        }
    }
}
