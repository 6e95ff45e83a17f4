/*
 * Plays the audio items of a list through ExoPlayer. All player state, views and the playlist live
 * in static fields, so listeners, NotificationService and other screens can drive playback by
 * calling static methods. AudioListActivity, for example, calls releaseExoPlayer. onCreate must
 * run first: it sets instance, the view references, audioList and position, and the static methods
 * dereference all of them. Every track change releases the current player and builds a new one.
 * Building a player starts the foreground NotificationService, and releasing it stops that
 * service.
 */
package com.cydanix.mishrajitechnical.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.emoji2.text.AudioProgressRunnable;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.background.NotificationService;
import com.cydanix.mishrajitechnical.model.AudioListModel;

import app.listeners.PlayerEventListener;
import app.listeners.AudioPlayerClickListener;
import app.listeners.SeekBarChangeListener;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class AudioPlayerNewActivity extends BaseActivity {
    public static AudioPlayerNewActivity instance;
    /**
     * Holds "play" or "pause" to record whether playback was last requested or stopped; each
     * playback method updates it.
     */
    public static String setPlay = "pause";
    public static AppCompatButton previousButton;
    public static AppCompatButton nextButton;
    public static LinearLayout shareLayout;
    public static AppCompatImageView backwardButton;
    public static AppCompatImageView pauseButton;
    public static AppCompatImageView playButton;
    public static AppCompatImageView forwardButton;
    public static AppCompatTextView titleText;
    public static AppCompatTextView categoryText;
    public static AppCompatTextView currentTimeText;
    public static AppCompatTextView totalTimeText;
    public static AppCompatSeekBar seekBar;
    public static ProgressBar progressBar;
    public static SimpleExoPlayer simpleExoPlayer;
    public static Handler progressHandler;
    public static AudioProgressRunnable progressRunnable;
    public static String audio_name;
    public static String categoryName;
    public static ArrayList audioList;
    /**
     * Index into audioList of the current track; backPlay and nextPlay update it after they start
     * the new item.
     */
    public static int position;

    /**
     * Uses instance as the Context, so it works only after onCreate has assigned it.
     */
    public static void startServiceF() {
        Intent serviceIntent = new Intent(instance, NotificationService.class);
        serviceIntent.setAction("com.marothiatechs.customnotification.action.startforeground");
        instance.startService(serviceIntent);
    }

    /**
     * Builds a new player on each call. Callers release the previous player first, except
     * playPlayer, which calls this only when none exists.
     */
    public static void initExoPlayer(String liveURL) {
        setPlay = "play";
        startServiceF();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(instance);
        trackSelector.setParameters(new DefaultTrackSelector.ParametersBuilder(instance).build());
        DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory();

        // Anything other than a full mp3 link is treated as a path on the server
        if (!liveURL.startsWith("http") || !liveURL.endsWith(".mp3")) {
            liveURL = "http://learning-app.example/crm/".concat(liveURL);
        }
        Uri uri = Uri.parse(liveURL);
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(httpDataSourceFactory).createMediaSource(MediaItem.fromUri(uri));

        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(httpDataSourceFactory);

        simpleExoPlayer = new SimpleExoPlayer.Builder(instance)
                .setMediaSourceFactory(mediaSourceFactory)
                .setTrackSelector(trackSelector).build();

        // The explicit progressive source replaces whatever the factory would build from a
        // MediaItem.
        simpleExoPlayer.setMediaSource(mediaSource);

        simpleExoPlayer.addListener(new PlayerEventListener());
        // Setting playWhenReady before prepare() makes playback begin as soon as enough data has
        // buffered, with no further call.
        simpleExoPlayer.setPlayWhenReady(true);
        simpleExoPlayer.prepare();
    }

    /**
     * Converts milliseconds to whole seconds and splits them into minutes and seconds. For
     * example, 125000 ms becomes 125 s, shown as "02 : 05". Minutes are not wrapped into hours, so
     * 3725 s shows as "62 : 05".
     */
    public static String formatDuration(long duration) {
        return String.format(Locale.ENGLISH, "%02d : %02d", TimeUnit.MILLISECONDS.toSeconds(duration) / 60,
                TimeUnit.MILLISECONDS.toSeconds(duration) % 60);
    }

    /**
     * Does nothing when no player exists. Otherwise it stores the new runnable in progressRunnable
     * before posting it, so the next removeCallbacks call targets the latest one.
     */
    public static void updateProgressBar() {
        if (simpleExoPlayer != null) {
            progressHandler.postDelayed(progressRunnable = new AudioProgressRunnable(8), 100);
        }
    }

    /**
     * setPlay is reset even when no player exists; the service teardown, view resets and release
     * happen only when one does.
     */
    public static void releaseExoPlayer() {
        setPlay = "pause";
        if (simpleExoPlayer != null) {
            Intent serviceIntent = new Intent(instance, NotificationService.class);
            instance.stopService(serviceIntent);
            NotificationService.toonService.stopForeground(true);
            NotificationService.toonService.stopSelf();
            if (progressHandler != null) {
                progressHandler.removeCallbacks(progressRunnable);
                // Passing null removes every pending callback and message on the handler, not only
                // progressRunnable.
                progressHandler.removeCallbacksAndMessages(null);
            }
            playButton.setVisibility(View.VISIBLE);
            pauseButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            titleText.setText("");
            currentTimeText.setText("00 : 00");
            totalTimeText.setText("00 : 00");
            // The field is nulled after release, so later calls treat playback as stopped and
            // playPlayer builds a fresh player.
            simpleExoPlayer.release();
            simpleExoPlayer = null;
        }
    }

    /**
     * Steps to the previous track but does not wrap to the end. At position 0, i becomes -1, the
     * first branch is skipped, and the second branch replays index 0. Both branches end with the
     * progress bar visible and both play and pause hidden while the new track loads.
     */
    public static void backPlay() {
        releaseExoPlayer();
        seekBar.setProgress(0);
        int i = position - 1;
        if (i != -1 && audioList.size() > 0) {
            AudioListModel audio = ((AudioListModel) audioList.get(i));
            audio_name = audio.getAudio_title();
            titleText.setText(audio_name);
            initExoPlayer(audio.getAudio_link());
            position = i;
        } else if (i < 0) {
            AudioListModel audio = ((AudioListModel) audioList.get(0));
            audio_name = audio.getAudio_title();
            titleText.setText(audio_name);
            initExoPlayer(audio.getAudio_link());
            position = 0;
        }
        NotificationService.updateNotification(1);
        NotificationService.updateNotification_name(1);
        progressBar.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.GONE);
        pauseButton.setVisibility(View.GONE);
    }

    /**
     * Keeps the player and its position and only withholds playback, so playPlayer can resume from
     * the same point.
     */
    public static void pausePlayer() {
        setPlay = "pause";
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setPlayWhenReady(false);
            simpleExoPlayer.getPlaybackState();
            NotificationService.updateNotification(0);
        }
    }

    /**
     * Resumes the existing player when there is one. After a release, it rebuilds the player from
     * audioList at the stored position.
     */
    public static void playPlayer() {
        setPlay = "play";
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setPlayWhenReady(true);
            simpleExoPlayer.getPlaybackState();
            NotificationService.updateNotification(1);
        } else {
            AudioListModel audio = ((AudioListModel) audioList.get(position));
            audio_name = audio.getAudio_title();
            titleText.setText(audio_name);
            initExoPlayer(audio.getAudio_link());
            progressBar.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.GONE);
            pauseButton.setVisibility(View.GONE);
        }
    }

    /**
     * Steps to the next track and wraps to the start. With three items at position 2, i becomes 3,
     * which equals the size, so index 0 plays. With an empty list neither branch runs.
     */
    public static void nextPlay() {
        releaseExoPlayer();
        seekBar.setProgress(0);
        int i = position + 1;
        if (audioList.size() > 0 && audioList.size() != i) {
            AudioListModel audio = ((AudioListModel) audioList.get(position + 1));
            audio_name = audio.getAudio_title();
            titleText.setText(audio_name);
            initExoPlayer(audio.getAudio_link());
            position = i;
        } else if (audioList.size() == i) {
            AudioListModel audio = ((AudioListModel) audioList.get(0));
            audio_name = audio.getAudio_title();
            titleText.setText(audio_name);
            initExoPlayer(audio.getAudio_link());
            position = 0;
        }
        NotificationService.updateNotification(1);
        NotificationService.updateNotification_name(1);
        progressBar.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.GONE);
        pauseButton.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake during playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_audio_player_new);


        // Must be set before any static method runs, because they use instance as their Context.
        instance = this;


        previousButton = findViewById(R.id.btnPrevious);
        nextButton = findViewById(R.id.btnNext);
        shareLayout = findViewById(R.id.llShareAudio);
        backwardButton = findViewById(R.id.btnBackward);
        pauseButton = findViewById(R.id.btnPause);
        playButton = findViewById(R.id.btnPlay);
        forwardButton = findViewById(R.id.btnForward);
        titleText = findViewById(R.id.txtTitle);
        categoryText = findViewById(R.id.txtCategory);
        currentTimeText = findViewById(R.id.txtCurrentTime);
        totalTimeText = findViewById(R.id.txtTotalTime);
        seekBar = findViewById(R.id.seekBar);
        progressBar = findViewById(R.id.progressBar);

        Intent i = getIntent();

        String categoryID = i.getStringExtra("category_id");
        categoryName = i.getStringExtra("category_name");
        position = i.getIntExtra("position", 0);
        // The playlist arrives serialized in the intent and replaces any list left from an earlier
        // screen; position defaults to 0 when the extra is missing.
        audioList = (ArrayList) i.getSerializableExtra("list");

        categoryText.setText(categoryName);

        // Created on the UI thread inside onCreate, so posted progress updates run on that thread.
        progressHandler = new Handler();
        AudioListModel audio = ((AudioListModel) audioList.get(position));
        audio_name = audio.getAudio_title();
        titleText.setText(audio_name);

        // Releases a player left by an earlier screen. The static view fields already point at
        // this screen's views, so the reset applies to the new layout.
        AudioPlayerNewActivity.releaseExoPlayer();
        initExoPlayer(audio.getAudio_link());

        // Each control gets its own integer index, and AudioPlayerClickListener uses that index to
        // tell the controls apart.
        shareLayout.setOnClickListener(new AudioPlayerClickListener(this, 0));
        seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(0));
        nextButton.setOnClickListener(new AudioPlayerClickListener(this, 1));
        previousButton.setOnClickListener(new AudioPlayerClickListener(this, 2));
        forwardButton.setOnClickListener(new AudioPlayerClickListener(this, 3));
        backwardButton.setOnClickListener(new AudioPlayerClickListener(this, 4));
        pauseButton.setOnClickListener(new AudioPlayerClickListener(this, 5));
        playButton.setOnClickListener(new AudioPlayerClickListener(this, 6));
        findViewById(R.id.btnViewMoreAudios).setOnClickListener(new AudioPlayerClickListener(this, 7));

    }

}
