/*
 * When a row is tapped, its position goes to the adapter's fragment through changeQulity, and the
 * fragment is then dismissed, so picking an option also closes the list.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.view.View;

public final class QualityClickListener implements View.OnClickListener {

    public final QualityAdapter adapter;
    public final QualityAdapter.ViewHolder holder;

    public QualityClickListener(QualityAdapter adapter, QualityAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The position is read at tap time, and it is applied before dismiss so the choice reaches
        // the fragment first.
        adapter.fragment.changeQulity(holder.getAdapterPosition());
        adapter.fragment.dismiss();
    }
}
