/*
 * Shows a filterable list of videos; each row has a title, a date, a thumbnail derived from
 * YouTube links and a bookmark icon. Construction also starts the mobile ads SDK and loads an
 * interstitial ad, passing this adapter to both listeners. Searching goes through VideoListFilter,
 * which swaps videosList for the matching subset while filtervideoList keeps the source. playVideo
 * opens the entry at selectedIndex in either the YouTube embed player or the generic player,
 * depending on its link.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.content.ui.VideoListViewHolder;
import app.listeners.InitializationCompleteListener;
import app.listeners.InterstitialAdLoader;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.activity.VideoPlayerActivity;
import com.cydanix.mishrajitechnical.activity.YoutubePlayerEmbedActivity;
import com.cydanix.mishrajitechnical.model.VideosListModel;
import com.cydanix.mishrajitechnical.utils.Database;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class VideoListAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * videosList is what the rows show and may be replaced by a filter result; filtervideoList is
     * the source the filter searches.
     */
    public ArrayList<VideosListModel> videosList = new ArrayList<>();
    public ArrayList<VideosListModel> filtervideoList = new ArrayList<>();
    public final Context context;
    public VideoListFilter videoListFilter;
    public final Database database;
    public int selectedIndex = 0;
    public InterstitialAd interstitialAd;
    public final String origin;
    public final String type;
    public final String categoryId;
    public final String categoryName;

    public VideoListAdapter(Context context, String origin, String type, String categoryId, String categoryName) {
        this.context = context;
        this.database = new Database(this.context);
        this.origin = origin;
        this.type = type;
        this.categoryId = categoryId;
        this.categoryName = categoryName;

        MobileAds.initialize(context, new InitializationCompleteListener(this, 25));
        InterstitialAd.load(context,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new InterstitialAdLoader(this, 2));
    }

    @Override
    public Filter getFilter() {
        // The filter is built once and keeps the list object that filtervideoList held at that
        // moment, so reassigning the field later does not reach it.
        if (videoListFilter == null) {
            videoListFilter = new VideoListFilter(filtervideoList, this);
        }
        return videoListFilter;
    }

    @Override
    public int getItemCount() {
        return videosList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView reuses a
        // holder only for the same position. It also means onCreateViewHolder's second argument is
        // really that type.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        View v = LayoutInflater.from(context).inflate(R.layout.custom_video_list, viewGroup, false);
        return new VideoListViewHolder(this, v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VideoListViewHolder viewHolder = (VideoListViewHolder) holder;
        final VideosListModel model = videosList.get(position);
        viewHolder.title.setText(model.getTitle());
        viewHolder.date.setText(model.getDate());

        // Any link containing "you" is tried as a YouTube link; the key comes from the path after
        // youtu.be/ or from the v query parameter.
        if(model.getLink().contains("you")) {
            // extract the video key from the link for the thumbnail
            String link = model.getLink();
            String videoKey;
            if (link.contains("youtu.be/")) {
                // Text after youtu.be/ is cut at the first ?, & or #, so a path part abc123
                // followed by ?t=5 gives abc123.
                videoKey = link.split("youtu.be/")[1].split("[?&#]")[0];
            } else {
                videoKey = null;
                try {
                    // For a query v=abc123&t=5 the loop finds v and keeps abc123; if v appears
                    // more than once the last one wins, and a query without v leaves the key null.
                    String query = new URL(link).getQuery();
                    if (query != null) {
                        for (String param : query.split("&")) {
                            String[] pair = param.split("=");
                            if (pair[0].equals("v")) {
                                videoKey = pair[1];
                            }
                        }
                    }
                } catch (MalformedURLException e) {
                    // A link that URL cannot parse also leaves the key null, which falls back to
                    // the logo.
                    e.printStackTrace();
                }
            }

            if (videoKey != null) {
                viewHolder.thumbnail.setImageURI("http://img.youtube.com/vi/" + videoKey + "/0.jpg");
            } else {
                viewHolder.thumbnail.setImageDrawable(context.getResources().getDrawable(R.drawable.img_logo));
            }
        } else{
            viewHolder.thumbnail.setImageDrawable(context.getResources().getDrawable(R.drawable.img_logo));
        }

        // if video is bookmarked
        if (model.getIsBookmark() == 0) {
            // Only 0 means not bookmarked; any other value shows the filled bookmark icon.
            viewHolder.bookmarkIcon.setImageDrawable(context.getResources()
                    .getDrawable(R.drawable.ic_unbookmark));
        } else {
            viewHolder.bookmarkIcon.setImageDrawable(context.getResources()
                    .getDrawable(R.drawable.ic_bookmark));
        }
    }

    public class VideoListFilter extends Filter {
        public final ArrayList items;
        public final VideoListAdapter adpt;

        public VideoListFilter(ArrayList<VideosListModel> filterVideosListModelList, VideoListAdapter adapter) {
            this.adpt = adapter;
            this.items = filterVideosListModelList;
        }

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            // Matching ignores case by upper-casing both the query and each title: for the query
            // java, a title Intro to Java becomes INTRO TO JAVA and is kept.
            final FilterResults results = new FilterResults();
            ArrayList filterVideosListModels = new ArrayList<>();
            if (charSequence != null && charSequence.length() > 0) {
                charSequence = charSequence.toString().toUpperCase();
                for (int i = 0; i < items.size(); i++) {
                    if (((VideosListModel) items.get(i)).getTitle().toUpperCase().contains(charSequence)) {
                        filterVideosListModels.add((VideosListModel) items.get(i));
                    }
                }
                results.count = filterVideosListModels.size();
                results.values = filterVideosListModels;
            } else {
                // A null or empty query returns the source list object itself rather than a new
                // list, so the rows then show filtervideoList directly.
                results.count = items.size();
                results.values = items;
            }
            return results;
        }

        /**
         * Filter calls this on the UI thread after performFiltering has run on a worker thread, so
         * the swap and notify happen where views may be touched.
         */
        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            adpt.videosList = (ArrayList) filterResults.values;
            adpt.notifyDataSetChanged();
        }
    }

    /**
     * selectedIndex must point into the current videosList; both branches send the same extras and
     * differ only in the target player.
     */
    public static void playVideo(VideoListAdapter vla) {
        final VideosListModel model = vla.videosList.get(vla.selectedIndex);

        // Only links containing youtu.be/ or youtube.com go to the embed player, a narrower test
        // than the "you" check used for thumbnails.
        if(model.getLink().contains("youtu.be/") || model.getLink().contains("youtube.com")) {
            Intent youtubeIntent = new Intent(vla.context, YoutubePlayerEmbedActivity.class);
            youtubeIntent.putExtra("video_link", model.getLink());
            youtubeIntent.putExtra("category_id", vla.categoryId);
            youtubeIntent.putExtra("category_name", vla.categoryName);
            youtubeIntent.putExtra("video_id", model.getId());
            youtubeIntent.putExtra("video_title", model.getTitle());
            youtubeIntent.putExtra("type", vla.type);
            // When opened from the player screen, the current activity is finished first; this
            // needs context to be an Activity for the cast to succeed.
            if (vla.origin.equals("player")) {
                ((Activity) vla.context).finish();
            }
            vla.context.startActivity(youtubeIntent);
        } else{
            Intent videoIntent = new Intent(vla.context, VideoPlayerActivity.class);
            videoIntent.putExtra("video_link", model.getLink());
            videoIntent.putExtra("category_id", vla.categoryId);
            videoIntent.putExtra("category_name", vla.categoryName);
            videoIntent.putExtra("video_id", model.getId());
            videoIntent.putExtra("video_title", model.getTitle());
            videoIntent.putExtra("type", vla.type);
            if (vla.origin.equals("player")) {
                ((Activity) vla.context).finish();
            }
            vla.context.startActivity(videoIntent);
        }
    }
}
