/*
 * Removes the tapped row's audio category from the adapter's database by its c_id, then refreshes
 * the host activity's badge and redraws that row. The context must be an AudioSubcategoryActivity
 * for the cast to succeed.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.view.View;

import com.cydanix.mishrajitechnical.activity.AudioSubcategoryActivity;
import com.cydanix.mishrajitechnical.model.AudioCategoryModel;

public final class AudioCategoryDeleteClickListener implements View.OnClickListener {
    public final AudioCategoryAdapter.Holder holder;

    public AudioCategoryDeleteClickListener(AudioCategoryAdapter.Holder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        AudioCategoryModel audioCategoryModel = (AudioCategoryModel) holder.adapter.items.get(holder.getAdapterPosition());
        holder.adapter.database.deleteAudioCat(audioCategoryModel.getC_id());
        ((AudioSubcategoryActivity) holder.adapter.context).setupBadge();
        holder.adapter.notifyItemChanged(holder.getAdapterPosition());
    }
}
