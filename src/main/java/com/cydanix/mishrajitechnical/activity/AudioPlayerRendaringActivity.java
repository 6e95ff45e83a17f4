package com.cydanix.mishrajitechnical.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.background.NotificationServiceRendar;
import com.cydanix.mishrajitechnical.model.MyFileListModel;

import app.listeners.AudioControlClickListener;
import app.listeners.AudioPlayerListener;
import app.listeners.AudioProgressRunnable;
import app.listeners.SeekBarChangeListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Plays the audio files saved on the device (My Audios), from the "list" of MyFileListModel and
 * the "position" extras. Like AudioPlayerNewActivity, player state and views are static, and
 * every static method goes through instance, so onCreate must have run before any of them.
 */
public class AudioPlayerRendaringActivity extends BaseActivity {
    public static AudioPlayerRendaringActivity instance;
    /**
     * Holds either "play" or "pause".
     */
    public static String setPlay = "pause";
    public static AppCompatButton previousButton;
    public static AppCompatButton nextButton;
    public static AppCompatImageView backwardButton;
    public static AppCompatImageView pauseButton;
    public static AppCompatImageView playButton;
    public static AppCompatImageView forwardButton;
    public static AppCompatTextView titleText;
    public static AppCompatTextView currentTimeText;
    public static AppCompatTextView totalTimeText;
    public static AppCompatSeekBar seekBar;
    public static ProgressBar progressBar;
    public static SimpleExoPlayer player;
    public static Handler progressHandler;
    public static AudioProgressRunnable progressRunnable;
    public static String audio_name;
    public static ArrayList audioList;
    public static int position;

    public static void startServiceF() {
        Intent serviceIntent = new Intent(instance, NotificationServiceRendar.class);
        serviceIntent.setAction("com.marothiatechs.customnotification.action.startforeground");
        instance.startService(serviceIntent);
    }

    /**
     * This marks the state as playing and starts the notification service before the player
     * exists. The file is read from the device, so no network is used.
     */
    public static void initExoPlayer(File audioFile) {
        setPlay = "play";
        startServiceF();
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(instance);
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.fromFile(audioFile)));

        player = new SimpleExoPlayer.Builder(instance).build();

        player.setMediaSource(mediaSource);

        player.addListener(new AudioPlayerListener());
        // play-when-ready is set before prepare, so audio starts as soon as it is loaded.
        player.setPlayWhenReady(true);
        player.prepare();
    }

    /**
     * Minutes are not wrapped into hours. 125000 ms gives "02 : 05".
     */
    public static String formatTime(long duration) {
        return String.format(Locale.ENGLISH, "%02d : %02d", TimeUnit.MILLISECONDS.toSeconds(duration) / 60,
                TimeUnit.MILLISECONDS.toSeconds(duration) % 60);
    }

    public static void updateProgressBar() {
        if (player != null) {
            // The runnable is stored so that releaseExoPlayer can remove it.
            progressHandler.postDelayed(progressRunnable = new AudioProgressRunnable(), 100);
        }
    }

    /**
     * Stops the notification service, drops pending progress ticks, resets the views, then
     * releases. Setting the field to null lets every other null check see that no player exists.
     */
    public static void releaseExoPlayer() {
        setPlay = "pause";
        if (player != null) {
            Intent serviceIntent = new Intent(instance, NotificationServiceRendar.class);
            instance.stopService(serviceIntent);
            NotificationServiceRendar.toonService.stopForeground(true);
            NotificationServiceRendar.toonService.stopSelf();
            if (progressHandler != null) {
                progressHandler.removeCallbacks(progressRunnable);
                progressHandler.removeCallbacksAndMessages(null);
            }
            playButton.setVisibility(View.VISIBLE);
            pauseButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            titleText.setText("");
            currentTimeText.setText("00 : 00");
            totalTimeText.setText("00 : 00");
            player.release();
            player = null;
        }
    }

    /**
     * Plays the file at index i and makes it the current one.
     */
    public static void playAt(int i) {
        MyFileListModel audio = ((MyFileListModel) audioList.get(i));
        audio_name = audio.getTitle();
        titleText.setText(audio_name);
        initExoPlayer(audio.getFile());
        position = i;
    }

    /**
     * Stepping back from item 0 plays item 0 again.
     */
    public static void backPlay() {
        releaseExoPlayer();
        seekBar.setProgress(0);
        playAt(position > 0 ? position - 1 : 0);
        NotificationServiceRendar.updateNotification(1);
        NotificationServiceRendar.updateNotification_name(1);
        // Until a new state arrives, only the progress bar shows.
        progressBar.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.GONE);
        pauseButton.setVisibility(View.GONE);
    }

    /**
     * The player is kept, so playPlayer resumes from the same point.
     */
    public static void pausePlayer() {
        setPlay = "pause";
        if (player != null) {
            player.setPlayWhenReady(false);
            NotificationServiceRendar.updateNotification(0);
        }
    }

    public static void playPlayer() {
        setPlay = "play";
        if (player != null) {
            player.setPlayWhenReady(true);
            NotificationServiceRendar.updateNotification(1);
        } else {
            playAt(position);
            progressBar.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.GONE);
            pauseButton.setVisibility(View.GONE);
        }
    }

    /**
     * Stepping past the last item wraps to the first.
     */
    public static void nextPlay() {
        releaseExoPlayer();
        seekBar.setProgress(0);
        playAt(position + 1 < audioList.size() ? position + 1 : 0);
        NotificationServiceRendar.updateNotification(1);
        NotificationServiceRendar.updateNotification_name(1);
        progressBar.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.GONE);
        pauseButton.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_audio_player_rendaring);

        instance = this;

        previousButton = findViewById(R.id.btnPrevious);
        nextButton = findViewById(R.id.btnNext);
        backwardButton = findViewById(R.id.btnBackward);
        pauseButton = findViewById(R.id.btnPause);
        playButton = findViewById(R.id.btnPlay);
        forwardButton = findViewById(R.id.btnForward);
        titleText = findViewById(R.id.txtTitle);
        currentTimeText = findViewById(R.id.txtCurrentTime);
        totalTimeText = findViewById(R.id.txtTotalTime);
        seekBar = findViewById(R.id.seekBar);
        progressBar = findViewById(R.id.progressBar);

        Intent i = getIntent();

        // Without a position extra, the first item is used.
        position = i.getIntExtra("position", 0);
        audioList = (ArrayList) i.getSerializableExtra("list");

        progressHandler = new Handler();

        // player is static, so a player left by an earlier screen is released before a new one
        // is built.
        releaseExoPlayer();
        playAt(position);

        // The int passed to each listener selects the action: 0 next, 1 previous, 2 and 3 seek
        // forward and back, 4 pause, 5 play.
        seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(1));
        nextButton.setOnClickListener(new AudioControlClickListener(0));
        previousButton.setOnClickListener(new AudioControlClickListener(1));
        forwardButton.setOnClickListener(new AudioControlClickListener(2));
        backwardButton.setOnClickListener(new AudioControlClickListener(3));
        pauseButton.setOnClickListener(new AudioControlClickListener(4));
        playButton.setOnClickListener(new AudioControlClickListener(5));
    }

}
