/*
 * Shows audio rows with lock, play and download indicators and supports title search through
 * Filter. audioList is what the RecyclerView displays, while filteraudioList is the source the
 * filter searches. publishResults swaps audioList for the matched list, so a search only finds
 * items that callers have placed in filteraudioList. getItemViewType returns the position, which
 * gives every row its own view type, so holders are not reused across positions.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.model.AudioListModel;

import app.content.ui.AudioClickListener;
import app.content.ui.AudioViewHolder;

import java.util.ArrayList;

public class AudioListAdapter extends RecyclerView.Adapter implements Filterable {

    public final Context context;
    public ArrayList<AudioListModel> audioList = new ArrayList<>();
    public ArrayList<AudioListModel> audioListFree = new ArrayList<>();
    public ArrayList<AudioListModel> filteraudioList = new ArrayList<>();
    /**
     * Created lazily on the first getFilter call; it keeps the filteraudioList object held at that
     * moment, so assigning a new list to the field later is not seen by the filter.
     */
    public AudioListFilter audioListFilter;
    public final String categoryId;
    public final String userId;
    /**
     * The literal text "null" here keeps non-free items locked; any other value unlocks them.
     */
    public final String status;

    public AudioListAdapter(Context context, String category_id, String user_id, String status) {
        this.context = context;
        this.categoryId = category_id;
        this.userId = user_id;
        this.status = status;
    }

    @Override
    public Filter getFilter() {
        if (audioListFilter == null) {
            audioListFilter = new AudioListFilter(filteraudioList, this);
        }

        return audioListFilter;
    }

    @Override
    public int getItemCount() {
        return audioList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_audio_list,parent,false);
        return new AudioViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        AudioViewHolder audioHolder =   (AudioViewHolder) holder;
        AudioListModel audioListModel = audioList.get(position);

        audioHolder.nameView.setText(audioListModel.getAudio_title());

        // An item status of "0" means playable with download controls, whatever the adapter status
        // is.
        if (audioListModel.getStatus().equals("0")) {
            audioHolder.lockIcon.setVisibility(View.GONE);
            audioHolder.playIcon.setVisibility(View.VISIBLE);

            audioHolder.downloadLayout.setVisibility(View.VISIBLE);

            // isDownload "0" shows the download icon; any other value shows the downloaded label
            // instead.
            if (audioListModel.getIsDownload().equals("0")) {
                audioHolder.downloadedText.setVisibility(View.GONE);
                audioHolder.downloadIcon.setVisibility(View.VISIBLE);
            } else {
                audioHolder.downloadIcon.setVisibility(View.GONE);
                audioHolder.downloadedText.setVisibility(View.VISIBLE);
            }

        } else {
            if (status.equals("null")) {
                audioHolder.lockIcon.setVisibility(View.VISIBLE);
                audioHolder.playIcon.setVisibility(View.GONE);

                audioHolder.downloadLayout.setVisibility(View.GONE);
            } else {
                audioHolder.lockIcon.setVisibility(View.GONE);
                audioHolder.playIcon.setVisibility(View.VISIBLE);

                audioHolder.downloadLayout.setVisibility(View.VISIBLE);

                if (audioListModel.getIsDownload().equals("0")) {
                    audioHolder.downloadedText.setVisibility(View.GONE);
                    audioHolder.downloadIcon.setVisibility(View.VISIBLE);
                } else {
                    audioHolder.downloadIcon.setVisibility(View.GONE);
                    audioHolder.downloadedText.setVisibility(View.VISIBLE);
                }
            }
        }

        // The listener is rebuilt on every bind so it carries the current position and model.
        audioHolder.downloadIcon.setOnClickListener(new AudioClickListener(this, audioListModel, audioHolder, position));
    }

    @Override
    public int getItemViewType(int position) {
        // Distinct view types per position stop RecyclerView from pooling holders between rows.
        return position;
    }

    public class AudioListFilter extends Filter {
        public final ArrayList items;
        public final AudioListAdapter adapter;

        public AudioListFilter(ArrayList<AudioListModel> items, AudioListAdapter adapter) {
            this.adapter = adapter;
            this.items = items;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty query returns the source list object itself, so after publishing,
            // audioList and filteraudioList are the same list.
            ArrayList filterList = items;
            if (constraint != null && constraint.length() > 0) {
                // Upper-casing both sides makes the match case-insensitive; "raga" matches
                // "Morning Raga".
                constraint = constraint.toString().toUpperCase();
                ArrayList tempList = new ArrayList();

                for (int i = 0; i < items.size(); i++) {
                    if (((AudioListModel) items.get(i)).getAudio_title().toUpperCase().contains(constraint)) {
                        tempList.add(items.get(i));
                    }
                }

                results.count = tempList.size();
                results.values = tempList;
            } else {
                results.count = filterList.size();
                results.values = filterList;
            }

            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Filter delivers results on the main thread. filteraudioList itself is left
            // unchanged, so every new query searches the full source again.
            adapter.audioList = (ArrayList<AudioListModel>) results.values;
            adapter.notifyDataSetChanged();
        }
    }
}
