/*
 * Plays one video from the video_link extra with ExoPlayer and shows a tabbed VideoListFragment
 * below it, chosen from the intent extras. The window is made full screen, kept awake and marked
 * secure before the layout is set. A player is built in onStart and released in onStop, and the
 * activity listens to it so buffering toggles the progress bar. The player's size follows
 * orientation, both at creation and when a configuration change is delivered to the running
 * activity.
 */
package com.cydanix.mishrajitechnical.activity;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.material.tabs.TabLayout;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.fragment.VideoListFragment;

import app.listeners.DispatchClickListener;
import app.listeners.SpecialVideoTabListener;
import app.listeners.VideoPlayerTabListener;
import app.listeners.VideoTabSelectionListener;

public class VideoPlayerActivity extends AppCompatActivity implements Player.Listener {

    public VideoPlayerActivity activity;
    public PlayerView playerView;
    public ProgressBar progressBar;
    public AppCompatTextView titleView, categoryView;
    public LinearLayout recommendedLayout;
    public AppCompatButton viewMoreButton;
    /**
     * Built fresh in every onStart and released and nulled in every onStop, so it is null while
     * the activity is not visible.
     */
    public SimpleExoPlayer player;
    public TabLayout tabLayout;

    public static final int defaultFlag = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = VideoPlayerActivity.this;

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // FLAG_SECURE keeps the window contents out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_video_player);

        progressBar = findViewById(R.id.progressBar);
        playerView = findViewById(R.id.playerView);
        titleView = findViewById(R.id.txtTitle);
        categoryView = findViewById(R.id.txtCategory);
        tabLayout = findViewById(R.id.tabLayout);
        recommendedLayout = findViewById(R.id.llRecom);
        viewMoreButton = findViewById(R.id.btnViewMoreVideos);

        titleView.setText(getIntent().getStringExtra("video_title"));
        categoryView.setText(getIntent().getStringExtra("category_name"));

        // An empty category name hides its label.
        if (getIntent().getStringExtra("category_name").equals("")) {
            categoryView.setVisibility(View.GONE);
        }

        // Landscape gives the player the whole window; portrait keeps full width and lets the
        // height follow the video. A new params object also drops any positioning rules or margins
        // the layout file gave the view.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            playerView.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            playerView.setLayoutParams(params);
        }

        // A type extra takes priority over category_id: it shows one selected Video Tutorial tab
        // and a list for that type, with category "-1" and video "0".
        if (getIntent().hasExtra("type")) {
            tabLayout.addTab(tabLayout.newTab().setText("Video Tutorial"), true);
            tabLayout.addOnTabSelectedListener(new VideoPlayerTabListener(this));
            showFragment(VideoListFragment.getInstance(getIntent().getStringExtra("type"), "-1", "Video Tutorial", "0"));
        } else {
            // Category "0" adds no tab or list and shows only the View More button; "-1" adds a
            // single Special Videos tab; any other id, such as "12", adds Recommended (selected)
            // and Special tabs and lists recommendations for that category, passing the current
            // video_id.
            if (getIntent().getStringExtra("category_id").equals("0")) {
                recommendedLayout.setVisibility(View.GONE);
                viewMoreButton.setVisibility(View.VISIBLE);
            } else if (getIntent().getStringExtra("category_id").equals("-1")) {
                tabLayout.addTab(tabLayout.newTab().setText("Special Videos"), true);
                tabLayout.addOnTabSelectedListener(new SpecialVideoTabListener(this));
                showFragment(VideoListFragment.getInstance("special", "-1", "Special Videos", "0"));
            } else {
                tabLayout.addTab(tabLayout.newTab().setText("Recommended Videos"), true);
                tabLayout.addTab(tabLayout.newTab().setText("Special Videos"));
                tabLayout.addOnTabSelectedListener(new VideoTabSelectionListener(this));
                showFragment(VideoListFragment.getInstance(
                        "recom",
                        getIntent().getStringExtra("category_id"),
                        getIntent().getStringExtra("category_name"),
                        getIntent().getStringExtra("video_id")
                ));
            }
        }

        viewMoreButton.setOnClickListener(new DispatchClickListener(this, 16));
    }

    public final void showFragment(VideoListFragment fragment) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // replace removes whatever fragment is already in the frame, so only one list is shown;
        // commit is applied asynchronously.
        fragmentTransaction.replace(R.id.frameLayout, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onStart() {
        super.onStart();

        playerView.requestFocus();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(activity);
        trackSelector.setParameters(new DefaultTrackSelector.ParametersBuilder(activity).build());

        // An HTTP data source feeds a ProgressiveMediaSource, which reads a single media file such
        // as MP4 rather than an adaptive-stream manifest.
        DefaultHttpDataSource.Factory mediaDataSourceFactory = new DefaultHttpDataSource.Factory();

        Uri uri = Uri.parse(getIntent().getStringExtra("video_link"));
        ProgressiveMediaSource progressiveMediaSource = new ProgressiveMediaSource.Factory(mediaDataSourceFactory).createMediaSource(MediaItem.fromUri(uri));

        DefaultMediaSourceFactory defaultMediaSourceFactory = new DefaultMediaSourceFactory(mediaDataSourceFactory);

        player = new SimpleExoPlayer.Builder(activity)
                .setMediaSourceFactory(defaultMediaSourceFactory)
                .setTrackSelector(trackSelector)
                .build();

        // The media source set here is the one that plays; the builder's media source factory is
        // not used for it.
        player.setMediaSource(progressiveMediaSource);
        player.addListener(this);
        player.setPlayWhenReady(player.getPlayWhenReady());
        playerView.setPlayer(player);

        player.seekTo(player.getCurrentWindowIndex(), Math.max(0, player.getContentPosition()));
        // prepare starts loading, which moves the player into buffering and shows the progress bar
        // through onPlaybackStateChanged.
        player.prepare();

        if (playerView != null) {
            playerView.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (playerView != null) {
            playerView.onPause();
        }
        releasePlayer();
    }

    public void releasePlayer() {
        if (player != null) {
            // Releasing frees the decoders and network connections; nulling the field makes a
            // second call do nothing and lets onStart build a new player.
            player.release();
            player = null;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            playerView.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            playerView.setLayoutParams(params);
        }
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // Only STATE_BUFFERING shows the bar; READY, ENDED and IDLE all hide it.
        if (playbackState == Player.STATE_BUFFERING) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }
}
