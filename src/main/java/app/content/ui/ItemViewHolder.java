package app.content.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the free PDF list: the row itself, the title, the download icon and the view icon. The
 * views are assigned by PdfListAdapter after construction.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public RelativeLayout layout;

    public AppCompatTextView titleView;

    public AppCompatImageView imageView;

    public AppCompatImageView thumbView;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
