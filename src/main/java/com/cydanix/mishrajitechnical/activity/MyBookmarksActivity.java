/*
 * Shows the bookmarks menu. It loads a banner ad, titles the header "My Bookmarks" and wires the
 * back icon and the mock, quiz and video rows to BookmarksClickListener. Each view gets its own
 * index, 0 to 3, which tells the shared listener which view was tapped.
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

import app.listeners.BookmarksClickListener;
import app.listeners.InitializationCompleteListener;

public class MyBookmarksActivity extends BaseActivity {

    public MyBookmarksActivity activity;
    public ImageView back_btn_iv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bookmarks);

        //banner
        MobileAds.initialize(this, new InitializationCompleteListener(this, 9));
        // MobileAds.initialize is started just above with a listener bound to this activity and
        // the number 9. The ad request here uses default settings and is loaded without waiting
        // for that callback.
        AdView mAdView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        back_btn_iv = findViewById(R.id.back_btn_iv);
        AppCompatTextView test_category_tv = findViewById(R.id.test_category_tv);
        test_category_tv.setText("My Bookmarks");

        // Index 0 is the back icon. Indices 1, 2 and 3 below go to the mock, quiz and video rows,
        // and every listener receives this activity.
        back_btn_iv.setOnClickListener(new BookmarksClickListener(this, 0));

        activity = this;

        findViewById(R.id.llMock).setOnClickListener(new BookmarksClickListener(this, 1));

        findViewById(R.id.llQuiz).setOnClickListener(new BookmarksClickListener(this, 2));

        findViewById(R.id.llVideo).setOnClickListener(new BookmarksClickListener(this, 3));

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
