/*
 * Shows quality options inside a QualityDialogFragment and marks one of them with a check icon.
 * The marked row is fixed at construction; each row's click goes to a QualityClickListener given
 * this adapter and the row's holder.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.fragment.QualityDialogFragment;
import com.cydanix.mishrajitechnical.model.QualityModel;

import java.util.List;

public class QualityAdapter extends RecyclerView.Adapter<QualityAdapter.ViewHolder> {

    public final List qualities;
    public final int selectedPosition;
    public final QualityDialogFragment fragment;

    public QualityAdapter(QualityDialogFragment fragment, List<QualityModel> translates, int position) {
        this.fragment = fragment;
        this.qualities = translates;
        this.selectedPosition = position;
    }

    @Override
    public int getItemCount() {
        return qualities.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int pos) {
        QualityModel model = (QualityModel) qualities.get(pos);
        holder.title.setText(model.getQuality());
        // The icon is also cleared on other rows because holders are recycled and would otherwise
        // keep a check from an earlier row; with selectedPosition 2 only the third row shows
        // ic_correct at its end.
        if (holder.getAdapterPosition() == selectedPosition) {
            holder.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_correct, 0);
        } else {
            holder.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        holder.itemView.setOnClickListener(new QualityClickListener(this, holder));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with fragment.getActivity() needs the fragment to be attached, since that call
        // returns null otherwise.
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(fragment.getActivity()).inflate(R.layout.custom_quality, parent, false));
        viewHolder.title = viewHolder.itemView.findViewById(R.id.tvTitle);
        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView title;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
