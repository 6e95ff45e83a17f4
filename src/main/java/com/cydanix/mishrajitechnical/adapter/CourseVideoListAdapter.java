/*
 * Lists a course's videos and opens the right player for a chosen one. onBindViewHolder shows a
 * YouTube thumbnail or the app logo, the title, a blinking live badge and a lock overlay.
 * openVideoPlayer is a static helper that takes the adapter and a position and sends the selected
 * video plus the whole videoList to either the embedded YouTube player or the app's own player.
 * Both binding and opening use extractYoutubeId to reduce a YouTube link to its video id.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.content.ui.VideoViewHolder;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.activity.CourseVideoPlayerNewActivity;
import com.cydanix.mishrajitechnical.activity.CourseYoutubePlayerEmbedActivity;
import com.cydanix.mishrajitechnical.model.CourseVideoListModel;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class CourseVideoListAdapter extends RecyclerView.Adapter {

    // Data Models
    public ArrayList<CourseVideoListModel> videoList = new ArrayList<>();

    // Classes
    public final DisplayMessage displayMessage;
    public AlertDialog alertDialog;

    public final Context context;
    public final LayoutInflater layoutInflater;

    /**
     * source is only compared with "player". When it matches, context must be an Activity, because
     * openVideoPlayer casts it in order to finish it.
     */
    public final String isPaid, source;

    public CourseVideoListAdapter(Context context, String isPaid, String source) {
        // Assign Fields
        this.context = context;
        this.isPaid = isPaid;
        this.source = source;
        layoutInflater = LayoutInflater.from(context);

        // Create Objects
        CustomProgressDialog.getProgressDialog(context);
        displayMessage = new DisplayMessage();
    }

    /**
     * Links containing "youtube" or "youtu.be" go to the embed player with both the raw link and
     * the extracted id. All other links go to the app's player. Both intents carry videoList
     * itself, so its elements must be storable as intent extras. is_paid passes the course flag
     * through unchanged.
     */
    public static void openVideoPlayer(CourseVideoListAdapter adapter, int position) {
        // Get Model
        final CourseVideoListModel model = adapter.videoList.get(position);

        // Check Link
        if (model.getLink().contains("youtube") || model.getLink().contains("youtu.be")) {
            // Intent to Youtube Player Activity
            final Intent videoIntent = new Intent(adapter.context, CourseYoutubePlayerEmbedActivity.class);
            videoIntent.putExtra("is_live", model.getIs_live());
            videoIntent.putExtra("video_link", model.getLink());
            videoIntent.putExtra("video_link_id", extractYoutubeId(model.getLink()));
            videoIntent.putExtra("video_id", model.getId());
            videoIntent.putExtra("video_title", model.getTitle());
            videoIntent.putExtra("videoList", adapter.videoList);
            videoIntent.putExtra("is_paid", adapter.isPaid);
            // When source is "player", the open player is finished before the new one starts, so
            // players do not stack.
            if (adapter.source.equals("player")) {
                ((Activity) adapter.context).finish();
            }
            adapter.context.startActivity(videoIntent);
        } else {
            // Intent to Video Player Activity
            final Intent videoIntent = new Intent(adapter.context, CourseVideoPlayerNewActivity.class);
            videoIntent.putExtra("is_live", model.getIs_live());
            // Only this path prefixes the link with the server base path; the YouTube path passes
            // the link as given.
            videoIntent.putExtra("video_link", "http://edu-portal.example/crm/" + model.getLink());
            videoIntent.putExtra("video_id", model.getId());
            videoIntent.putExtra("video_title", model.getTitle());
            videoIntent.putExtra("videoList", adapter.videoList);
            videoIntent.putExtra("is_paid", adapter.isPaid);
            if (adapter.source.equals("player")) {
                ((Activity) adapter.context).finish();
            }
            adapter.context.startActivity(videoIntent);
        }
    }

    public static String extractYoutubeId(String url) {
        String id = "";

        if (url.contains("youtu.be/")) {
            id = url.split("youtu.be/")[1].split("[?&#]")[0];
        } else {
            try {
                URL urlObj = new URL(url);
                String query = urlObj.getQuery();
                // A URL without a query yields no pairs rather than failing on null.
                String[] urlStrings = query == null ? new String[0] : query.split("&");
                for (String parameterPair : urlStrings) {
                    String[] keyValue = parameterPair.split("=");
                    if (keyValue[0].equals("v")) {
                        id = keyValue[1];
                    }
                }
            } catch (MalformedURLException e) {
                // A malformed URL is logged and the method returns the empty id.
                e.printStackTrace();
            }
        }

        return id;
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final VideoViewHolder videoViewHolder = (VideoViewHolder) holder;

        final CourseVideoListModel model = videoList.get(position);

        // Check Link
        if (model.getLink().contains("youtube") || model.getLink().contains("youtu.be")) {
            // Get Id
            String youtubeId = extractYoutubeId(model.getLink());

            // Set Image
            if (!youtubeId.equals("")) {
                // The thumbnail is only requested when an id was found; otherwise the image view
                // keeps its current image.
                String imageUrl = "http://img.youtube.com/vi/" + youtubeId + "/0.jpg";
                videoViewHolder.videoImage.setImageURI(Uri.parse(imageUrl));
            }

        } else {
            // Set Illustration
            videoViewHolder.videoImage.setImageDrawable(context.getResources().getDrawable(R.drawable.img_logo));
        }

        // Set Title
        videoViewHolder.titleText.setText(model.getTitle());

        // Check isLive
        if (model.getIs_live().equals("1")) {
            // Show Is Live Icon
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.blink);
            // The live badge blinks only when is_live is "1". Any other value clears the animation
            // and hides the badge.
            videoViewHolder.liveBadge.setAnimation(animation);
            videoViewHolder.liveBadge.setVisibility(View.VISIBLE);
        } else {
            // Hide Is Live Icon
            videoViewHolder.liveBadge.setAnimation(null);
            videoViewHolder.liveBadge.setVisibility(View.GONE);
        }

        // Check is Paid
        if (!model.getStatus().equals("0") && isPaid.equals("null")) {
            // Show Lock Icon
            videoViewHolder.lockIcon.setVisibility(View.VISIBLE);
            // Locked only when the video's status is not "0" and isPaid is the literal text
            // "null". The live badge is set independently, so a locked video can still blink as
            // live.
            videoViewHolder.blurView.setVisibility(View.VISIBLE);
        } else {
            // Hide Lock Icon
            videoViewHolder.lockIcon.setVisibility(View.GONE);
            videoViewHolder.blurView.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for its own position;
        // onCreateViewHolder ignores the type.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate XML Layout
        final View view = layoutInflater.inflate(R.layout.custom_course_video_list, parent, false);

        // The holder receives this adapter as well as the inflated view.
        return new VideoViewHolder(this, view);
    }

}
