/*
 * Plays a course video in ExoPlayer on a screen that also lists the course's other videos and,
 * when the intent says so, shows a blinking live badge. onStart reads the link from the intent. It
 * either hands a YouTube link's id to a TaskRunnable on a background thread or builds a player
 * directly through playVideo. onStop releases the player, so each start builds a fresh one.
 * playVideo also serves quality changes through setQuality and reapplies the stored speed and
 * position fields. Buffering drives the progress bar, and the speed dialog callback changes speed
 * on the live player.
 */
package com.cydanix.mishrajitechnical.activity;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.adapter.CourseVideoListAdapter;
import com.cydanix.mishrajitechnical.fragment.SpeedDialogFragment;
import com.cydanix.mishrajitechnical.model.QualityModel;

import app.listeners.CourseVideoForwardClickListener;
import app.listeners.CourseVideoRewindClickListener;
import app.listeners.PlayerControlVisibilityListener;
import app.listeners.VideoPlayerClickListener;
import app.task.TaskRunnable;

import java.util.ArrayList;

public class CourseVideoPlayerNewActivity extends AppCompatActivity implements Player.Listener,SpeedDialogFragment.SpeedItemClickListener {
  /**
   * Track selector of the current player; playVideo replaces it on every call.
   */
  public DefaultTrackSelector trackSelector;
  public CourseVideoPlayerNewActivity activity;
  public RecyclerView recyclerView;
  public SimpleExoPlayer player;
  public PlayerView playerView;
  public AppCompatImageView qualityButton,speedButton,fullscreenButton;
  public ProgressBar progressBar;
  /**
   * Label of the chosen speed and its numeric value. playVideo applies playbackSpeed to each new
   * player, so a speed choice survives a quality change.
   */
  public String speedLabel="Normal";
  public Float playbackSpeed=1.0F;
  /**
   * Millisecond seek target used when a player is rebuilt for a quality change and by
   * onSpeedItemClick. It is a long, unlike playVideo's String parameter of the same name.
   */
  public long position;
  public LinearLayout liveLayout,videoSettingsLayout;
  public ArrayList videoList;
  /**
   * Quality options held as QualityModel entries. It is emptied on every onStart, and setQuality
   * indexes into it.
   */
  public final ArrayList qualityList=new ArrayList();
  /**
   * Index of the last option picked through setQuality.
   */
  public int selectedQuality=0;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    // FLAG_SECURE marks the window content as secure, so the system blocks screenshots and display
    // on non-secure screens.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    setContentView(R.layout.activity_course_video_player_new);
    activity=this;
    ((AppCompatTextView) findViewById(R.id.txtTitle)).setText(getIntent().getStringExtra("video_title"));

    videoList=new ArrayList();
    recyclerView=findViewById(R.id.rvVideo);
    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    // The list read from the "videoList" extra is handed to the adapter as is, so the adapter and
    // this activity share one list object.
    videoList =(ArrayList) getIntent().getSerializableExtra("videoList");
    CourseVideoListAdapter adapter=new CourseVideoListAdapter(activity,getIntent().getStringExtra("is_paid"),"player");
    adapter.videoList = this.videoList;
    recyclerView.setAdapter(adapter);

    liveLayout=findViewById(R.id.llLive);
    // The "is_live" extra must be present, since equals is called on it directly.
    if (getIntent().getStringExtra("is_live").equals("1")) {
      Animation anim = AnimationUtils.loadAnimation(activity, R.anim.blink);
      liveLayout.setAnimation(anim);
      liveLayout.setVisibility(View.VISIBLE);
    }

    progressBar=findViewById(R.id.progressBar);
    playerView = findViewById(R.id.playerView);
    qualityButton = findViewById(R.id.imgQuality);
    speedButton = findViewById(R.id.imgSpeed);
    fullscreenButton = findViewById(R.id.imgFullscreen);
    videoSettingsLayout = findViewById(R.id.llVideoSettings);

    //For Auto Full Screen When Open Player
    if (getResources().getConfiguration().orientation== Configuration.ORIENTATION_LANDSCAPE){
      // In landscape the player fills its parent and the button shows the exit-fullscreen icon;
      // portrait goes to setSmallPlayerLayout.
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      playerView.setLayoutParams(params);
      fullscreenButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_fullscreen_exit));
    }else setSmallPlayerLayout();

    // The three buttons share the VideoPlayerClickListener class, each created with a different
    // integer: 0, 1 and 2.
    fullscreenButton.setOnClickListener(new VideoPlayerClickListener(this,0));
    speedButton.setOnClickListener(new VideoPlayerClickListener(this,1));
    qualityButton.setOnClickListener(new VideoPlayerClickListener(this,2));
    playerView.setControllerVisibilityListener(new PlayerControlVisibilityListener(this));
  }

  @Override
  public void onConfigurationChanged(@NonNull Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Android calls this only for configuration changes the activity is declared to handle. It
    // then redoes onCreate's landscape or portrait choice on the existing views.
    if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      playerView.setLayoutParams(params);
      fullscreenButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_fullscreen_exit));
    }else setSmallPlayerLayout();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  public final void setSmallPlayerLayout(){
    // The height is 220 dp turned into pixels by the screen density: 440 px at density 2.0 and 660
    // px at 3.0. The width still matches the parent.
    float d = getApplicationContext().getResources().getDisplayMetrics().density;
    int PlayerHeight =(int) (220 * d);
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PlayerHeight);
    playerView.setLayoutParams(params);
    fullscreenButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_fullscreen));
  }

  @Override
  public void onStart() {
    super.onStart();
    progressBar.setVisibility(View.VISIBLE);
    // Cleared before each load so options from an earlier start don't pile up.
    qualityList.clear();
    String videoLink=getIntent().getStringExtra("video_link");
    String videoLinkId=getIntent().getStringExtra("video_link_id");
    // The "video_link" extra must be present. A link containing "youtube.com" or "youtu.be/" is
    // not played here; instead its "video_link_id" goes to a TaskRunnable on a new thread. Any
    // other link plays at once as a progressive stream, since "0" matches neither DASH nor HLS.
    if (videoLink.contains("youtube.com") || videoLink.contains("youtu.be/")) {
      Thread thread=new Thread(new TaskRunnable(10,this,videoLinkId));
      thread.start();
    }else playVideo("initial",videoLink,"0");
    if (playerView!= null) {
      playerView.onResume();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    if (playerView!= null) {
      playerView.onPause();
    }
    // The player is released on every stop and rebuilt in onStart.
    releasePlayer();
  }

  /**
   * The index must lie within qualityList. The option's URL is replayed as a progressive stream
   * through the "change" path, which releases the old player and seeks to the position field.
   */
  public void setQuality(int position){
    selectedQuality=position;
    playVideo("change",((QualityModel)qualityList.get(position)).getUrl(),"0");
  }

  public final void playVideo(String type,String videoUrl,String position) {
    // Only the first play requests focus and enables the controller. Any other type tears down the
    // current player before a new one is built.
    if (type.equals("initial")) {
      playerView.requestFocus();
      playerView.setUseController(true);
    }
    else releasePlayer();

    Uri mp4VideoUri = Uri.parse(videoUrl);
    trackSelector = new DefaultTrackSelector(activity);
    DefaultTrackSelector.Parameters trackSelectorParameters = new DefaultTrackSelector.ParametersBuilder(activity).build();
    trackSelector.setParameters(trackSelectorParameters);
    // One plain HTTP data source factory backs every stream type below.
    DataSource.Factory dataSourceFactory=new DefaultHttpDataSource.Factory();
    DefaultMediaSourceFactory mediaSourceFactory=new DefaultMediaSourceFactory(dataSourceFactory);
    MediaSource videoSource = null;

    // "1" selects DASH, "2" selects HLS, anything else is played as a progressive stream
    if (position.equals("1")) {
      videoSource =new DashMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(mp4VideoUri));
    } else if (position.equals("2")) {
      videoSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(mp4VideoUri));
    } else {
      videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(mp4VideoUri));
    }

    // The builder gets the media source factory, but the player plays the explicitly built
    // videoSource set on the next line.
    player=new SimpleExoPlayer.Builder(activity)
            .setMediaSourceFactory(mediaSourceFactory)
            .setTrackSelector(trackSelector).build();
    player.setMediaSource(videoSource);
    player.addListener(this);
    playerView.setPlayer(player);
    player.setPlayWhenReady(true);

    // Rewind and forward listeners are attached only on the first play, because playerView and its
    // controller buttons outlive each player.
    if (type.equals("initial")) {
      playerView.findViewById(R.id.exo_rew).setOnClickListener(new CourseVideoRewindClickListener(this));
      playerView.findViewById(R.id.exo_ffwd).setOnClickListener(new CourseVideoForwardClickListener(this));
    }
    // Reapplies the stored speed, so a player rebuilt for a quality change keeps the chosen rate.
    player.setPlaybackParameters(new PlaybackParameters(playbackSpeed));
    // On first play the seek target is the new player's own current position, clamped to at least
    // zero. On a change it is the stored position field. Seeking before prepare sets where loading
    // begins.
    if (type.equals("initial")){
      player.seekTo(player.getCurrentWindowIndex(), Math.max(0, player.getContentPosition()));
    }else player.seekTo(this.position);
    player.prepare();
  }

  public void releasePlayer(){
    // Nulling the reference makes a second call do nothing.
    if (player != null) {
      player.release();
      player = null;
    }
  }

  @Override
  public void onPlaybackStateChanged(int playbackState) {
    // The bar shows only while buffering; every other state hides it.
    if (playbackState== Player.STATE_BUFFERING){
      progressBar.setVisibility(View.VISIBLE);
    }else progressBar.setVisibility(View.GONE);
  }

  @Override
  public void onSpeedItemClick(String label) {
    speedLabel=label;
    if (label.equals("Normal")){
      playbackSpeed=1.0F;
    }else playbackSpeed=Float.parseFloat(label.replace("x",""));
    PlaybackParameters parameters=new PlaybackParameters(playbackSpeed);
    player.setPlaybackParameters(parameters);
    player.setPlayWhenReady(true);
    player.seekTo(position);
  }
}
