package app.content.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder with a title and two icons; the views are assigned by the adapter.
 */
public final class VideoItemViewHolder extends RecyclerView.ViewHolder {

    public AppCompatImageView iconOne;

    public AppCompatImageView iconTwo;

    public AppCompatTextView titleText;

    /**
     * The fields start null, so the adapter must assign the views before binding.
     */
    public VideoItemViewHolder(View itemView) {
        super(itemView);
    }
}
