/*
 * Holds the image and title views of one video category row for the adapter to fill. It also makes
 * the whole row layout a tap target that opens VideoListActivity for that category.
 */
package app.content.ui;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.activity.VideoListActivity;
import com.cydanix.mishrajitechnical.adapter.VideoCategoryAdapter;
import com.cydanix.mishrajitechnical.model.VideoCategoryModel;

/**
 * ViewHolder for video categories in VideoCategoryAdapter.
 */
public final class VideoCategoryViewHolder extends RecyclerView.ViewHolder {

    public final VideoCategoryAdapter adapter;
    public final SimpleDraweeView categoryImage;
    public final AppCompatTextView categoryTitle;

    public VideoCategoryViewHolder(VideoCategoryAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        categoryImage = itemView.findViewById(R.id.imgCategory);
        categoryTitle = itemView.findViewById(R.id.txtCategory);
        RelativeLayout rlCategory = itemView.findViewById(R.id.rlCategory);

        // Reads the adapter's category list at tap time by the current position. Id and title go
        // to VideoListActivity under the keys it reads.
        rlCategory.setOnClickListener(v -> {
            // With a single adapter this gives the same value as the getAbsoluteAdapterPosition
            // used by the course holders; it is NO_POSITION (-1) when the row has no position.
            int position = getAdapterPosition();
            Intent intent = new Intent(adapter.context, VideoListActivity.class);
            // Each entry of models is cast to VideoCategoryModel, so an entry of any other type
            // throws ClassCastException.
            intent.putExtra("c_id", ((VideoCategoryModel) adapter.models.get(position)).getC_id());
            intent.putExtra("category", ((VideoCategoryModel) adapter.models.get(position)).getCategory());
            adapter.context.startActivity(intent);
        });
    }
}
