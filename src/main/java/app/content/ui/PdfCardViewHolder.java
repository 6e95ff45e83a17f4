package app.content.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/**
 * A card with a title, a description and a date. The constructor sets none of the view fields;
 * the adapter that creates the holder assigns them.
 */
public final class PdfCardViewHolder extends RecyclerView.ViewHolder {

    public MaterialCardView cardView;
    public AppCompatTextView titleView;
    public AppCompatTextView descriptionView;
    public AppCompatTextView dateView;

    public PdfCardViewHolder(View itemView) {
        super(itemView);
    }
}
