/*
 * Shows the "Free Videos" list fetched from the server, with a Google banner and an Audience
 * Network banner above it. onCreate starts Mobile Ads initialization, loads both banners, binds
 * the views, makes the first request through loadVideos and then attaches the pull-to-refresh
 * listener. loadVideos clears videoList and posts the request, whose response goes to a
 * VideoCategoryVolleyListener built with this activity. onDestroy tears down the Audience Network
 * banner.
 */
package com.cydanix.mishrajitechnical.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import helpers.RequestParams;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import app.listeners.DispatchClickListener;
import app.listeners.InitializationCompleteListener;
import app.listeners.NoOpAdListener;
import app.listeners.VideoCategoryRefreshListener;
import app.listeners.VideoCategoryVolleyListener;

import java.util.ArrayList;
import java.util.HashMap;

public class VideoCategoryActivity extends BaseActivity {

    public VideoCategoryActivity activity;

    /**
     * Audience Network banner built in code; the Google banner is a local found in the layout and
     * written with its full package name because both classes are called AdView.
     */
    public AdView adView;
    public ProgressDialog progressDialog;
    public ImageView backButton;
    public SwipeRefreshLayout refreshLayout;
    public AppCompatTextView errorTextView;
    public AppCompatTextView noDataView;
    public RecyclerView videoRecyclerView;

    public ArrayList videoList;

    public static final int defaultFlag = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_category);

        activity = VideoCategoryActivity.this;

        // The Google banner request below is issued right away, without waiting for this
        // initialization to report completion.
        MobileAds.initialize(this, new InitializationCompleteListener(this, 23));

        com.google.android.gms.ads.AdView adView1 = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView1.loadAd(adRequest);

        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.adViewFb1);
        adContainer.addView(adView);

        AdListener adListener = new NoOpAdListener();

        AdView.AdViewLoadConfig loadAdConfig = adView.buildLoadAdConfig()
                .withAdListener(adListener)
                .build();

        adView.loadAd(loadAdConfig);

        progressDialog = CustomProgressDialog.getProgressDialog(activity);

        errorTextView = findViewById(R.id.errorTextView);
        refreshLayout = findViewById(R.id.refreshLayout);
        noDataView = findViewById(R.id.no_data);
        videoRecyclerView = findViewById(R.id.rv_video);
        videoRecyclerView.setNestedScrollingEnabled(false);

        videoList = new ArrayList();

        backButton = activity.findViewById(R.id.back_btn_iv);

        AppCompatTextView categoryTv = activity.findViewById(R.id.title);
        categoryTv.setText("Free Videos");

        backButton.setOnClickListener(new DispatchClickListener(this, 14));

        loadVideos();

        refreshLayout.setOnRefreshListener(new VideoCategoryRefreshListener(this));
    }

    @Override
    public void onDestroy() {
        // Destroying the banner before the superclass teardown frees its ad resources along with
        // the screen; the null check covers a destroy before the view was created.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    public final void loadVideos() {
        // Cleared at the start of every load so a refresh does not keep the previous items in the
        // list.
        videoList.clear();

        // Parameters come from RequestParams, which is given the progress dialog.
        HashMap<String, String> params = RequestParams.createParams(progressDialog);

        VolleyApi volleyApi = new VolleyApi(
                activity,
                "https://edu-portal.example/crm/mobileapp11/getVideoData",
                params,
                new VideoCategoryVolleyListener(this)
        );
        volleyApi.getResponse();
    }
}
