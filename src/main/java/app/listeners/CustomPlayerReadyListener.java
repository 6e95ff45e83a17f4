/*
 * Waits for the embedded YouTube player to become ready, then connects a custom UI controller to
 * the player and to the activity's player view, and starts the requested video.
 */
package app.listeners;

import android.view.View;

import com.cydanix.mishrajitechnical.activity.CourseYoutubePlayerActivity;
import com.cydanix.mishrajitechnical.utils.CustomPlayerUiController;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerUtils;

public final class CustomPlayerReadyListener extends AbstractYouTubePlayerListener {
    public final CourseYoutubePlayerActivity activity;
    public final View view;
    public final String videoId;

    public CustomPlayerReadyListener(CourseYoutubePlayerActivity activity, View view, String videoId) {
        this.activity = activity;
        this.view = view;
        this.videoId = videoId;
    }

    @Override
    public final void onReady(YouTubePlayer youTubePlayer) {
        // The controller is built here, not earlier, because it needs the live YouTubePlayer
        // instance that only exists once onReady fires.
        CustomPlayerUiController customPlayerUiController = new CustomPlayerUiController(activity, view, youTubePlayer, activity.youTubePlayerView);
        youTubePlayer.addListener(customPlayerUiController);

        activity.youTubePlayerView.addFullScreenListener(customPlayerUiController);
        // A start time of 0f plays from the beginning, and the activity lifecycle is passed so the
        // library helper can choose between loading and only cueing the video.
        YouTubePlayerUtils.loadOrCueVideo(youTubePlayer, activity.getLifecycle(), videoId, 0f);
    }
}
