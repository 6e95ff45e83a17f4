/*
 * Carries out the yes choice of the conflicting-category dialog. It closes the dialog, calls
 * deleteCartAudioCat to clear the stored audio categories, and saves the category captured when
 * the dialog was built.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.content.DialogInterface;

import com.cydanix.mishrajitechnical.activity.AudioSubcategoryActivity;
import com.cydanix.mishrajitechnical.model.AudioCategoryModel;

public final class AudioCategoryReplaceListener implements DialogInterface.OnClickListener {

    public final AudioCategoryClickListener parent;
    public final AudioCategoryModel model;

    public AudioCategoryReplaceListener(AudioCategoryClickListener parent, AudioCategoryModel model) {
        this.parent = parent;
        this.model = model;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();

        // The delete runs before the add so the newly saved category is not caught by it.
        parent.holder.adapter.database.deleteCartAudioCat();
        parent.holder.adapter.database.addAudioCat(
                model.getC_id(),
                model.getCategory(),
                model.getC_price(),
                parent.holder.adapter.courseLevel,
                parent.holder.adapter.courseType
        );
        ((AudioSubcategoryActivity) parent.holder.adapter.context).setupBadge();
        // The row position is read again when yes is pressed, so the redraw targets where the row
        // is at that moment.
        parent.holder.adapter.notifyItemChanged(parent.holder.getAdapterPosition());
    }
}
