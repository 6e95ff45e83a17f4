/*
 * Drives a custom overlay of controls for an embedded YouTube player. The constructor looks up the
 * overlay's views, registers a tracker, a fade helper and the seek bar as listeners on the player,
 * and wires button clicks to player calls. Play/pause reads the tracker's last reported state to
 * choose between pause and play, and the skip buttons seek ten seconds from the tracker's current
 * second. The fullscreen flag is shared between the fullscreen button and the view's fullscreen
 * calls, while the fullscreen callbacks switch the hosting activity's orientation. As a player
 * listener, it also hides the loading indicator and clears the panel background on player updates.
 */
package com.cydanix.mishrajitechnical.utils;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.activity.CourseYoutubePlayerActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.utils.FadeViewHelper;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBar;

import playerui.DownloadSinkListener;

public class CustomPlayerUiController extends AbstractYouTubePlayerListener implements YouTubePlayerFullScreenListener {
    public final AppCompatImageButton playPauseButton;
    public final YouTubePlayerTracker tracker;
    public final View panel;
    public final View progressBar;
    public final YouTubePlayer youTubePlayer;
    public final YouTubePlayerView playerView;
    public final View rootView;
    public final Context context;
    /**
     * Records whether the button last asked for fullscreen; it starts false, is flipped only by
     * the fullscreen button, and picks both the view call and the icon shown.
     */
    public boolean fullscreen = false;

    /**
     * The overlay must contain every id looked up below; if one is missing, findViewById returns
     * null and the first listener call on it throws NullPointerException.
     */
    public CustomPlayerUiController(Context context, View customPlayerUi, YouTubePlayer youTubePlayer, YouTubePlayerView playerView) {
        this.rootView = customPlayerUi;
        this.context = context;
        this.youTubePlayer = youTubePlayer;
        this.playerView = playerView;

        // The tracker stores the state and current second from player events, and the play/pause
        // and skip handlers read these values instead of querying the player.
        tracker = new YouTubePlayerTracker();
        youTubePlayer.addListener(tracker);

        panel = customPlayerUi.findViewById(R.id.panel);
        progressBar = customPlayerUi.findViewById(R.id.progressbar);

        AppCompatImageButton rewindButton = customPlayerUi.findViewById(R.id.rewind_button);
        playPauseButton = customPlayerUi.findViewById(R.id.play_pause_button);
        AppCompatImageButton forwardButton = customPlayerUi.findViewById(R.id.forward_button);
        AppCompatImageButton enterExitFullscreenButton = customPlayerUi.findViewById(R.id.enter_exit_fullscreen_button);

        // Controls fade out after a delay and are toggled by tapping the panel
        RelativeLayout controlsContainer = customPlayerUi.findViewById(R.id.controlers_container);
        // Hides the controls 3000 ms after a player event, with a 300 ms fade; it is added as a
        // player listener so that it reacts to playback state changes.
        final FadeViewHelper fadeViewHelper = new FadeViewHelper(controlsContainer);
        fadeViewHelper.setAnimationDuration(300);
        fadeViewHelper.setFadeOutDelay(3000);
        youTubePlayer.addListener(fadeViewHelper);

        panel.setOnClickListener(view -> fadeViewHelper.toggleVisibility());

        // The seek bar is registered as a player listener to follow progress, and a
        // DownloadSinkListener built around this controller receives its seek events.
        YouTubePlayerSeekBar seekBar = customPlayerUi.findViewById(R.id.youtube_player_seekbar);
        youTubePlayer.addListener(seekBar);
        seekBar.setYoutubePlayerSeekBarListener(new DownloadSinkListener(this));

        // Any state other than PLAYING, such as BUFFERING, PAUSED or ENDED, sends play(); for
        // example, a tap while buffering calls play rather than pause.
        playPauseButton.setOnClickListener(v -> {
            if (tracker.getState() == PlayerConstants.PlayerState.PLAYING)
                youTubePlayer.pause();
            else
                youTubePlayer.play();
        });

        enterExitFullscreenButton.setOnClickListener(view -> {
            // The flag is flipped before the branch, so the first tap enters fullscreen and shows
            // the exit icon, and the second tap leaves fullscreen and restores the enter icon.
            fullscreen = !fullscreen;
            if (fullscreen) {
                playerView.enterFullScreen();
                enterExitFullscreenButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_fullscreen_exit_black));
            } else {
                playerView.exitFullScreen();
                enterExitFullscreenButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_fullscreen_black));
            }
        });

        // Seeks ten seconds back from the tracker's current second; at 4.5 s this asks for -5.5 s,
        // since the value is passed unclamped.
        rewindButton.setOnClickListener(v -> youTubePlayer.seekTo(tracker.getCurrentSecond() - 10));

        // Seeks ten seconds ahead; near the end, the target can pass the video's duration, since
        // nothing here bounds it.
        forwardButton.setOnClickListener(v -> youTubePlayer.seekTo(tracker.getCurrentSecond() + 10));
    }


    @Override
    public void onPlaybackQualityChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlaybackQuality playbackQuality) {
        // Any playback quality report is taken as a sign that playback has begun, so the loading
        // spinner is hidden and the button switches to the pause icon.
        progressBar.setVisibility(View.GONE);
        playPauseButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_pause_black));
    }

    @Override
    public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState playerState) {
        // Both branches set the panel transparent, so PLAYING, PAUSED, VIDEO_CUED and BUFFERING
        // all clear its background, while other states such as ENDED or UNSTARTED leave it
        // unchanged.
        if (playerState == PlayerConstants.PlayerState.PLAYING || playerState == PlayerConstants.PlayerState.PAUSED || playerState == PlayerConstants.PlayerState.VIDEO_CUED){
            panel.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        }
        else if (playerState == PlayerConstants.PlayerState.BUFFERING)
            panel.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
    }

    /**
     * Casts the context to the player activity, so a controller built with any other Context
     * throws ClassCastException when fullscreen is entered.
     */
    @Override
    public void onYouTubePlayerEnterFullScreen() {
        ((CourseYoutubePlayerActivity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Returns to portrait on leaving fullscreen, with the same rule that the context must be the
     * player activity.
     */
    @Override
    public void onYouTubePlayerExitFullScreen() {
        ((CourseYoutubePlayerActivity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * The callbacks from here down have empty bodies; only quality and state changes update this
     * overlay directly, while progress reaches the UI through the tracker and seek bar listeners.
     */
    @Override
    public void onApiChange(@NonNull YouTubePlayer youTubePlayer) {
    }

    @Override
    public void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer, float v) {
    }

    @Override
    public void onError(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerError error) {
    }

    @Override
    public void onPlaybackRateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlaybackRate playbackRate) {
    }

    @Override
    public void onReady(@NonNull YouTubePlayer youTubePlayer) {
    }

    @Override
    public void onVideoDuration(@NonNull YouTubePlayer youTubePlayer, float duration) {
    }

    @Override
    public void onVideoId(@NonNull YouTubePlayer youTubePlayer, String s) {
    }

    @Override
    public void onVideoLoadedFraction(@NonNull YouTubePlayer youTubePlayer, float loadedFraction) {
    }
}
