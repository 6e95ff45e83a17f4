/*
 * One listener class serves three controls of a video list row, chosen by mode: 0 toggles a
 * bookmark, 1 shares the video link, and any other value plays the video. Each mode works from the
 * holder's current adapter position. All the state it touches lives on the holder's adapter: the
 * video list, the bookmark database, the selected index and the interstitial ad.
 */
package app.content.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.cydanix.mishrajitechnical.activity.VideoListActivity;
import com.cydanix.mishrajitechnical.activity.VideoPlayerActivity;
import com.cydanix.mishrajitechnical.activity.YoutubePlayerEmbedActivity;
import com.cydanix.mishrajitechnical.adapter.VideoListAdapter;
import com.cydanix.mishrajitechnical.model.VideosListModel;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;

/**
 * Click listeners for VideoListViewHolder actions (bookmark, share, play).
 */
public final class VideoItemClickListener implements View.OnClickListener {

    public final VideoListViewHolder holder;
    public final int mode; // 0=bookmark, 1=share, other=play

    public VideoItemClickListener(VideoListViewHolder holder, int mode) {
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: { // bookmark
                VideosListModel video = holder.adapter.videosList.get(holder.getAdapterPosition());
                // The flag flips between 0 and 1 in the model and in the database together, so a
                // later bind shows the new state; add and delete are called with the same second
                // argument.
                if (video.getIsBookmark() == 0) {
                    holder.adapter.database.addItemBookmark(video.getId(), "6");
                    video.setIsBookmark(1);
                } else {
                    holder.adapter.database.deleteItemBookmark(video.getId(), "6");
                    video.setIsBookmark(0);
                }
                // Only this row is redrawn, not the whole list.
                holder.adapter.notifyItemChanged(holder.getAdapterPosition());
                break;
            }
            case 1: { // share
                VideosListModel video = holder.adapter.videosList.get(holder.getAdapterPosition());
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                String videoLink = video.getLink();
                // The shared text is the video link followed by a store listing address built from
                // this app's package name.
                shareIntent.putExtra(Intent.EXTRA_TEXT,
                        "I'm Using Study Hub to prepare for my exams and it is great video & view it by " +
                        "clicking\n" + videoLink +
                        "\n and also download and install app and view more videos by clicking\n" +
                        "https://play.google.com/store/apps/details?id=" + holder.adapter.context.getPackageName());
                try {
                    holder.adapter.context.startActivity(shareIntent);
                } catch (ActivityNotFoundException ex) {
                    new DisplayMessage().displayToastLong(holder.adapter.context, "Whatsapp have not been installed.");
                }
                break;
            }
            default: { // play
                // playVideo receives only the adapter, so the chosen row is stored on the adapter
                // first.
                holder.adapter.selectedIndex = holder.getAdapterPosition();
                VideoListAdapter adapter = holder.adapter;
                InterstitialAd interstitialAd = adapter.interstitialAd;
                if (interstitialAd != null) {
                    Context context = adapter.context;
                    // Showing the ad needs an Activity, and only these three screen types are
                    // recognised. When the ad is shown, this method does not start playback
                    // itself; any other context skips the ad and plays at once.
                    if (context instanceof VideoListActivity) {
                        interstitialAd.show((VideoListActivity) context);
                    } else if (context instanceof YoutubePlayerEmbedActivity) {
                        interstitialAd.show((YoutubePlayerEmbedActivity) context);
                    } else if (context instanceof VideoPlayerActivity) {
                        interstitialAd.show((VideoPlayerActivity) context);
                    } else {
                        VideoListAdapter.playVideo(adapter);
                    }
                } else {
                    VideoListAdapter.playVideo(adapter);
                }
                break;
            }
        }
    }
}
