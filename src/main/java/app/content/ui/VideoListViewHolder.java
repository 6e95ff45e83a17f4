package app.content.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.adapter.VideoListAdapter;

/**
 * ViewHolder for a video row in VideoListAdapter. The bookmark icon, the share icon and the row
 * itself go to VideoItemClickListener modes 0, 1 and 2 (play).
 */
public final class VideoListViewHolder extends RecyclerView.ViewHolder {

    public final VideoListAdapter adapter;
    public final SimpleDraweeView thumbnail;
    public final AppCompatTextView title;
    public final AppCompatTextView date;
    public final AppCompatImageView bookmarkIcon;

    public VideoListViewHolder(VideoListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        thumbnail = itemView.findViewById(R.id.imgVideo);
        title = itemView.findViewById(R.id.txtTitle);
        date = itemView.findViewById(R.id.txtDate);
        bookmarkIcon = itemView.findViewById(R.id.imgBookmark);
        AppCompatImageView shareIcon = itemView.findViewById(R.id.imgShare);
        RelativeLayout rlVideo = itemView.findViewById(R.id.rlVideo);

        // Listeners are attached once here and read the adapter position at tap time.
        bookmarkIcon.setOnClickListener(new VideoItemClickListener(this, 0));
        shareIcon.setOnClickListener(new VideoItemClickListener(this, 1));
        rlVideo.setOnClickListener(new VideoItemClickListener(this, 2));
    }
}
