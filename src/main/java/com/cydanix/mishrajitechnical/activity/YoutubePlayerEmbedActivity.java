/*
 * Plays a YouTube video in an embedded player view and shows a tabbed list of related videos
 * beneath it. onCreate sets the window flags, fills the title and category texts, and extracts a
 * video id from the "video_link" extra. It then loads the embed URL with autoplay. Which tab set
 * and which first VideoListFragment appear depends on the extras: a "type" extra takes priority,
 * and otherwise the "category_id" values "0", "-1" and any other value each get their own layout.
 * showFragment puts a fragment into the frame layout, and onDestroy gives the player an empty URL.
 */
package com.cydanix.mishrajitechnical.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.fragment.VideoListFragment;
import com.cydanix.mishrajitechnical.utils.YTubePlayerView;

import app.listeners.DispatchClickListener;
import app.listeners.SpecialVideosTabListener;
import app.listeners.VideoTabSelectedListener;
import app.listeners.VideoTypeTabListener;

import java.net.MalformedURLException;
import java.net.URL;

public class YoutubePlayerEmbedActivity extends AppCompatActivity {

    public static final int defaultTabId    =   0;
    public YoutubePlayerEmbedActivity activity;
    public YTubePlayerView playerView;
    public AppCompatTextView titleView;
    public AppCompatTextView categoryView;
    public TabLayout tabLayout;
    public LinearLayout recommendedLayout;
    public AppCompatButton viewMoreButton;

    /**
     * Each call replaces the fragment currently in the frame; commit schedules the transaction, so
     * the swap happens after this method returns.
     */
    public final void showFragment(VideoListFragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.frameLayout, fragment);
        ft.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings and shows it blank
        // in the recent-apps view.
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );
        setContentView(R.layout.activity_youtube_player_embed);

        activity = this;
        playerView = (YTubePlayerView) findViewById(R.id.playerView);
        titleView = (AppCompatTextView) findViewById(R.id.txtTitle);
        categoryView = (AppCompatTextView) findViewById(R.id.txtCategory);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        recommendedLayout = (LinearLayout) findViewById(R.id.llRecom);
        viewMoreButton = (AppCompatButton) findViewById(R.id.btnViewMoreVideos);

        titleView.setText(getIntent().getStringExtra("video_title"));
        categoryView.setText(getIntent().getStringExtra("category_name"));

        // "category_name" must be present, because equals on a missing extra throws; an empty name
        // hides the category line.
        if (getIntent().getStringExtra("category_name").equals("")) {
            categoryView.setVisibility(View.GONE);
        }

        String video_link = getIntent().getStringExtra("video_link");
        String video_id = null;
        if (video_link.contains("youtu.be/")) {
            video_id = (video_link.split("youtu.be/"))[1].split("[?&#]")[0];
        } else {
            try {
                URL url = new URL(video_link);
                // For full links, the query "v=abc123&list=x" splits into "v=abc123" and "list=x",
                // and only the v key sets the id. If v repeats, the last one wins. A link with no
                // query or a malformed URL leaves video_id null.
                String[] split_url = url.getQuery() == null ? new String[0] : (url.getQuery()).split("&");
                for (String split_url1 : split_url) {
                    String[] split_id = split_url1.split("=");
                    if (split_id[0].equals("v")) {
                        video_id = split_id[1];
                    }
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }

        playerView.setInstanseOfActivity(this);
        // Without an id the player gets no page to load.
        if (video_id != null) {
            playerView.loadUrl("https://www.youtube.com/embed/" + video_id + "?autoplay=1");
        }

        // A "type" extra overrides the category branches and shows a single selected tab.
        if (getIntent().hasExtra("type")) {
            tabLayout.addTab(tabLayout.newTab().setText("Video Tutorial"), true);
            tabLayout.addOnTabSelectedListener(new VideoTypeTabListener(this));

            showFragment(VideoListFragment.getInstance(
                    getIntent().getStringExtra("type"),
                    "-1",
                    "Video Tutorial",
                    "0"
            ));

        } else {
            // Category "0" adds no tabs and no fragment; the recommended area is hidden and the
            // view-more button is made visible.
            if (getIntent().getStringExtra("category_id").equals("0")) {
                recommendedLayout.setVisibility(View.GONE);
                viewMoreButton.setVisibility(View.VISIBLE);
            } else if (getIntent().getStringExtra("category_id").equals("-1")) {
                tabLayout.addTab(tabLayout.newTab().setText("Special Videos"), true);
                tabLayout.addOnTabSelectedListener(new SpecialVideosTabListener(this));

                showFragment(VideoListFragment.getInstance(
                        "special",
                        "-1",
                        "Special Videos",
                        "0"
                ));
            } else {
                // Any other category gets two tabs, with "Recommended Videos" selected first and
                // loaded with the current category and video id.
                tabLayout.addTab(tabLayout.newTab().setText("Recommended Videos"), true);
                tabLayout.addTab(tabLayout.newTab().setText("Special Videos"));
                tabLayout.addOnTabSelectedListener(new VideoTabSelectedListener(this));

                showFragment(VideoListFragment.getInstance(
                        "recom",
                        getIntent().getStringExtra("category_id"),
                        getIntent().getStringExtra("category_name"),
                        getIntent().getStringExtra("video_id")
                ));
            }
        }

        // The click listener is attached in every branch, whatever the button's visibility.
        viewMoreButton.setOnClickListener(new DispatchClickListener(this, 18));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and replaces the embed page with an empty URL.
        playerView.loadUrl("");
    }
}
