/*
 * Holds the views of one slider item: a layout, an image and a title. The constructor looks
 * nothing up, so the creator must assign all three fields.
 */
package app.content.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

public final class SliderViewHolder extends RecyclerView.ViewHolder {

    public RelativeLayout layout;
    public SimpleDraweeView imageView;
    public AppCompatTextView titleText;

    public SliderViewHolder(View itemView) {
        super(itemView);
    }
}
