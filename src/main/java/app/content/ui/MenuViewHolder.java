/*
 * Holds the views of one menu row. The constructor looks nothing up, so whoever creates the holder
 * must assign all five public view fields before they are read.
 */
package app.content.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

public final class MenuViewHolder extends RecyclerView.ViewHolder {

    public SimpleDraweeView imageView;
    public AppCompatTextView titleText;
    public AppCompatTextView subtitleText;
    public AppCompatTextView statusText;
    public AppCompatTextView priceText;

    public MenuViewHolder(View itemView) {
        super(itemView);
    }
}
