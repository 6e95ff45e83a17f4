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

        // Reads the static category list at tap time by the current position. Id and title go to
        // VideoListActivity.
        rlCategory.setOnClickListener(v -> {
            int position = getAdapterPosition();
            Intent intent = new Intent(adapter.context, VideoListActivity.class);
            intent.putExtra("category_id", VideoCategoryAdapter.categories.get(position).getId());
            intent.putExtra("category_name", VideoCategoryAdapter.categories.get(position).get_title());
            adapter.context.startActivity(intent);
        });
    }
}
