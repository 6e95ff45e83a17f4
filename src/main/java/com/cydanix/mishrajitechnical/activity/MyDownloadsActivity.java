/*
 * Shows the downloads menu. It loads a banner ad, titles the header "My Downloads" and routes the
 * back icon (index 0), the PDF row (1) and the audio row (2) to DownloadsClickListener, which uses
 * the index to tell which view was tapped.
 */
package com.cydanix.mishrajitechnical.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;

import app.listeners.DownloadsClickListener;
import app.listeners.InitializationCompleteListener;

public class MyDownloadsActivity extends BaseActivity {

    public MyDownloadsActivity activity;
    public ImageView back_btn_iv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_downloads);

        //banner
        MobileAds.initialize(this, new InitializationCompleteListener(this, 10));
        // The banner request is built with default settings and loaded right after
        // MobileAds.initialize is called, without waiting for InitializationCompleteListener.
        AdView mAdView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        back_btn_iv = findViewById(R.id.back_btn_iv);
        AppCompatTextView test_category_tv = findViewById(R.id.test_category_tv);
        test_category_tv.setText("My Downloads");

        back_btn_iv.setOnClickListener(new DownloadsClickListener(this, 0));
        activity = this;

        // Each listener receives this activity together with its index, so one listener class
        // serves every row.
        findViewById(R.id.llPdf).setOnClickListener(new DownloadsClickListener(this, 1));

        findViewById(R.id.llAudio).setOnClickListener(new DownloadsClickListener(this, 2));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item triggers back navigation, and super's result is still returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
