/*
 * Shows the orders menu. It loads a banner ad, titles the header "My Orders" and routes the back
 * icon and four order categories to MyOrdersClickListener by index: 0 back, 1 audio, 2 mock, 3
 * ebook, 4 course. The listener is handed this activity and the index, and decides what each tap
 * does.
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

import app.listeners.InitializationCompleteListener;
import app.listeners.MyOrdersClickListener;

public class MyOrdersActivity extends BaseActivity {
    public MyOrdersActivity activity;
    public ImageView back_btn_iv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_orders);

        //banner
        MobileAds.initialize(this, new InitializationCompleteListener(this, 11));
        // The banner request uses default settings and is loaded immediately after
        // MobileAds.initialize is called, not from its completion callback.
        AdView mAdView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        back_btn_iv = findViewById(R.id.back_btn_iv);
        AppCompatTextView test_category_tv = findViewById(R.id.test_category_tv);
        test_category_tv.setText("My Orders");

        back_btn_iv.setOnClickListener(new MyOrdersClickListener(this, 0));

        activity = this;


        // Indices 1 to 4 must stay in step with how MyOrdersClickListener interprets them.
        // Swapping two numbers here swaps what the buttons open.
        findViewById(R.id.btnAudioCatOrders).setOnClickListener(new MyOrdersClickListener(this, 1));

        findViewById(R.id.btnMockCatOrders).setOnClickListener(new MyOrdersClickListener(this, 2));
        findViewById(R.id.btnEbookOrders).setOnClickListener(new MyOrdersClickListener(this, 3));
        findViewById(R.id.btnCourseOrders).setOnClickListener(new MyOrdersClickListener(this, 4));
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
