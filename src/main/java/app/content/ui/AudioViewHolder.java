package app.content.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.activity.AudioPlayerNewActivity;
import com.cydanix.mishrajitechnical.adapter.AudioListAdapter;
import com.cydanix.mishrajitechnical.model.AudioListModel;

import java.util.ArrayList;

/**
 * One row of AudioListAdapter (custom_audio_list). A tap on the play icon opens
 * AudioPlayerNewActivity on this row; the download icon is bound by the adapter.
 */
public final class AudioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final AudioListAdapter adapter;
    public final AppCompatTextView nameView;
    public final AppCompatImageView lockIcon;
    public final AppCompatImageView playIcon;
    public final RelativeLayout downloadLayout;
    public final AppCompatImageView downloadIcon;
    public final AppCompatTextView downloadedText;
    // shown by MediaDownloadTask while the file is being saved
    public final RelativeLayout progressLayout;
    public final ProgressBar progressBar;
    public final AppCompatTextView progressText;

    public AudioViewHolder(AudioListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        nameView = itemView.findViewById(R.id.txtAudio);
        lockIcon = itemView.findViewById(R.id.imgLock);
        playIcon = itemView.findViewById(R.id.imgPlay);
        downloadLayout = itemView.findViewById(R.id.rlDownload);
        downloadIcon = itemView.findViewById(R.id.imgDownload);
        downloadedText = itemView.findViewById(R.id.txtDownloaded);
        progressLayout = itemView.findViewById(R.id.rlProgress);
        progressBar = itemView.findViewById(R.id.progressBar);
        progressText = itemView.findViewById(R.id.txtProgress);

        playIcon.setOnClickListener(this);
    }

    /**
     * The player gets the category and a list to move through. While the subcategory is not
     * bought (status "null") that list holds only the free items, so next and previous never reach
     * a locked one.
     */
    @Override
    public void onClick(View v) {
        AudioListModel model = adapter.audioList.get(getAdapterPosition());
        ArrayList<AudioListModel> list = adapter.status.equals("null") ? adapter.audioListFree : adapter.audioList;
        Intent intent = new Intent(adapter.context, AudioPlayerNewActivity.class);
        intent.putExtra("category_id", adapter.categoryId);
        // The adapter's userId slot holds the category name (see AudioListResultListener).
        intent.putExtra("category_name", adapter.userId);
        intent.putExtra("position", list.indexOf(model));
        intent.putExtra("list", list);
        adapter.context.startActivity(intent);
    }
}
