/*
 * Shows a YouTube video through the androidyoutubeplayer library's YouTubePlayerView beside the
 * course video list, with a blinking live badge when the "is_live" extra is "1". The player view
 * is added as a lifecycle observer and given a custom controls layout. A CustomPlayerReadyListener
 * receives that layout and the video id from the "videoid" extra. The view is released on destroy,
 * and back first leaves fullscreen.
 */
package com.cydanix.mishrajitechnical.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.adapter.CourseVideoListAdapter;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.listeners.CustomPlayerReadyListener;

import java.util.ArrayList;

public class CourseYoutubePlayerActivity extends AppCompatActivity{
  public CourseYoutubePlayerActivity activity;
  public RecyclerView recyclerView;
  public ArrayList videoList;
  public YouTubePlayerView youTubePlayerView;
  public LinearLayout liveLayout;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    // FLAG_SECURE blocks screenshots and display on non-secure screens for this window.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    setContentView(R.layout.activity_course_youtube_player);
    activity=this;
    ((AppCompatTextView) findViewById(R.id.txtTitle)).setText(getIntent().getStringExtra("video_title"));
    videoList=new ArrayList<>();
    recyclerView=findViewById(R.id.rvVideo);
    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    // The adapter gets the same list object read from the "videoList" extra.
    videoList =(ArrayList)getIntent().getSerializableExtra("videoList");
    CourseVideoListAdapter adapter=new CourseVideoListAdapter(activity,getIntent().getStringExtra("is_paid"),"player");
    adapter.videoList = videoList;
    recyclerView.setAdapter(adapter);
    liveLayout=findViewById(R.id.llLive);
    // The "is_live" extra must be present, since equals is called on it directly.
    if (getIntent().getStringExtra("is_live").equals("1")) {
      Animation anim = AnimationUtils.loadAnimation(activity, R.anim.blink);
      liveLayout.setAnimation(anim);
      liveLayout.setVisibility(View.VISIBLE);
    }
    youTubePlayerView=findViewById(R.id.playerView);
    // This screen reads the id from "videoid", while the embed player screen reads
    // "video_link_id".
    initYouTubePlayerView(getIntent().getStringExtra("videoid"));
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    youTubePlayerView.release();
  }

  @Override
  public void onBackPressed() {
    // In fullscreen the first back press only leaves fullscreen, and the next one closes the
    // activity.
    if (youTubePlayerView.isFullScreen()){
      youTubePlayerView.exitFullScreen();
    }else super.onBackPressed();
  }

  public void initYouTubePlayerView(String videoId) {
    // As a lifecycle observer the view follows this activity's lifecycle events. The custom UI is
    // inflated before the listener is built because the listener is given that inflated view.
    getLifecycle().addObserver(youTubePlayerView);
    View playerUi = youTubePlayerView.inflateCustomPlayerUi(R.layout.custom_player_ui);
    youTubePlayerView.addYouTubePlayerListener(new CustomPlayerReadyListener(this,playerUi,videoId));
  }

}
