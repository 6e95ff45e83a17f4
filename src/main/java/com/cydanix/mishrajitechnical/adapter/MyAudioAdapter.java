/*
 * Lists saved audio files by title, with a play icon and a delete icon on each row. It reuses
 * VideoItemViewHolder, whose fields are filled in right after it is built. New listeners are
 * created on every bind and carry the adapter and the position seen at that bind; the delete
 * listener also gets the row's model.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.model.MyFileListModel;

import app.content.ui.VideoItemViewHolder;
import app.content.ui.AudioPlayClickListener;
import app.content.ui.AudioDeleteClickListener;

import java.io.File;
import java.util.ArrayList;

public class MyAudioAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final ArrayList audioList;
    public File fileout = null;
    public AlertDialog alertDialog;

    public MyAudioAdapter(Context context, ArrayList<MyFileListModel> audioList) {
        this.context = context;
        this.audioList = audioList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.custom_my_audio, parent, false);

        // For this layout, iconOne is the play button and iconTwo the delete button.
        VideoItemViewHolder holder = new VideoItemViewHolder(view);
        holder.titleText = view.findViewById(R.id.txtAudio);
        holder.iconOne = view.findViewById(R.id.imgPlay);
        holder.iconTwo = view.findViewById(R.id.imgDelete);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VideoItemViewHolder viewHolder = (VideoItemViewHolder) holder;
        MyFileListModel myFileListModel = (MyFileListModel) audioList.get(position);
        viewHolder.titleText.setText(myFileListModel.getTitle());

        // Built on each bind so the captured position matches the row just bound; a recycled
        // holder gets new listeners each time it is rebound.
        AudioPlayClickListener playClickListener = new AudioPlayClickListener(this, position);
        viewHolder.iconOne.setOnClickListener(playClickListener);

        AudioDeleteClickListener deleteClickListener = new AudioDeleteClickListener(this, myFileListModel, position);
        viewHolder.iconTwo.setOnClickListener(deleteClickListener);
    }

    @Override
    public int getItemCount() {
        return audioList.size();
    }
}
