/*
 * Plays a YouTube video on the course player screen by loading its embed page into a
 * YTubePlayerView, using the "video_link_id" extra as the id. The screen sets the secure,
 * fullscreen and keep-screen-on flags and lists the course videos through CourseVideoListAdapter.
 * When "is_live" is "1" it blinks a live badge. The view is given this activity before its page
 * loads, and onDestroy loads an empty address into it after the superclass teardown.
 */
package com.cydanix.mishrajitechnical.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.adapter.CourseVideoListAdapter;
import com.cydanix.mishrajitechnical.utils.YTubePlayerView;

import java.util.ArrayList;

public class CourseYoutubePlayerEmbedActivity extends AppCompatActivity{
  public CourseYoutubePlayerEmbedActivity activity;
  public RecyclerView recyclerView;
  public ArrayList videoList;
  public YTubePlayerView embedPlayerView;
  public LinearLayout liveLayout;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    // FLAG_SECURE blocks screenshots and display on non-secure screens for this window.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    setContentView(R.layout.activity_course_youtube_player_embed);

    activity=this;
    ((AppCompatTextView) findViewById(R.id.txtTitle)).setText(getIntent().getStringExtra("video_title"));
    videoList=new ArrayList<>();
    recyclerView=findViewById(R.id.rvVideo);
    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    // The adapter shares this list object with the activity.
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
    embedPlayerView = findViewById(R.id.playerView);
    initYouTubePlayerView(getIntent().getStringExtra("video_link_id"));
  }

  @Override
  public void onConfigurationChanged(@NonNull Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    int orientation = newConfig.orientation;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    embedPlayerView.loadUrl("");
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  public void initYouTubePlayerView(String videoId) {
    // The activity is passed through setInstanseOfActivity before loadUrl, so the view already
    // holds it when the page begins. The address ends with the id and an autoplay flag set to 1.
    embedPlayerView.setInstanseOfActivity(this);
    embedPlayerView.loadUrl("https://www.youtube.com/embed/"+videoId+"?autoplay=1");
  }

}
