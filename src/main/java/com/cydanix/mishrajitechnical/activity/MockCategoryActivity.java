/*
 * Shows the list of mock-test categories fetched from the server, inside a pull-to-refresh layout,
 * with an AdMob banner, a Facebook banner and an animated WhatsApp button. onCreate wires the
 * views and ads, creates an empty mockList and calls loadMockData. loadMockData shows the progress
 * dialog, clears the list and posts an empty parameter map through VolleyApi, passing this
 * activity to MockCategoryResultListener. The refresh, WhatsApp and result listeners all receive
 * this activity, so they reach its public views and list directly. onDestroy releases the Facebook
 * banner.
 */
package com.cydanix.mishrajitechnical.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import handlers.BackClickListener;

import app.listeners.MockCategoryRefreshListener;
import app.listeners.MockCategoryWhatsappListener;
import app.listeners.MockCategoryResultListener;
import app.listeners.InitializationCompleteListener;
import app.listeners.NoOpAdListener;

import java.util.ArrayList;
import java.util.HashMap;

public class MockCategoryActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set to this activity in onCreate so listeners and the API helper can be given a context.
     */
    public MockCategoryActivity activity;
    public ProgressDialog progressDialog;
    public RelativeLayout rootLayout;
    //recycler view
    public RecyclerView quizRecyclerView;
    //data getting and showing
    public ArrayList mockList;
    public AppCompatTextView noDataText;
    //refresh
    public SwipeRefreshLayout refreshLayout;
    //whatsapp support
    public AppCompatImageView whatsappImage;
    //facebook ad
    public com.facebook.ads.AdView facebookAdView;
    //default error handle
    public AppCompatTextView errorText;

    /**
     * Needs progressDialog and mockList, so it can only run once onCreate has assigned them.
     * Clearing the list before the request means the list holds only the latest response and never
     * a mix of old and new rows.
     */
    public final void loadMockData() {

        //show dialog
        progressDialog.show();

        //clear list
        mockList.clear();

        //params
        HashMap<String, String> params = new HashMap<>();

        //api execute
        new VolleyApi(activity, "http://coaching.example/crm/mobileapp11/getMockData", params, new MockCategoryResultListener(this)).getResponse();
    }

    //handle back button
    @Override
    public void onBackPressed() {
        // When the screen was opened with the extra "from" set to "thank", back goes to
        // HomeActivity instead of the previous screen. This activity is finished so it is not left
        // on the back stack. Any other value, or no extra, falls through to the normal back
        // behaviour.
        if (getIntent().hasExtra("from") && getIntent().getStringExtra("from").equals("thank")) {
            Intent intent = new Intent(activity, HomeActivity.class);
            finish();
            startActivity(intent);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mock_category);

        //activity
        activity = MockCategoryActivity.this;
        //back button
        ImageView backBtn = findViewById(R.id.back_btn_iv);
        backBtn.setOnClickListener(new BackClickListener(this,27));
        //banner admob ad
        MobileAds.initialize(activity, new InitializationCompleteListener(this,7));
        com.google.android.gms.ads.AdView adView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        //fb ad initialization
        //view
        LinearLayout adViewFb = findViewById(R.id.adViewFb1);
        // A Facebook banner 50dp high is created in code and added to the LinearLayout placeholder
        // from the layout.
        facebookAdView = new com.facebook.ads.AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        adViewFb.addView(facebookAdView);
        //listener
        NoOpAdListener adListener = new NoOpAdListener();
        facebookAdView.loadAd(facebookAdView.buildLoadAdConfig().withAdListener(adListener).build());
        //progressDialog
        progressDialog = CustomProgressDialog.getProgressDialog(activity);
        rootLayout = findViewById(R.id.rlRoot);
        //no data
        noDataText = findViewById(R.id.no_data);
        errorText = findViewById(R.id.errorTextView);
        //refresh layout
        refreshLayout = findViewById(R.id.refreshLayout);
        //recycler view
        quizRecyclerView = findViewById(R.id.rv_quiz);
        // Nested scrolling is turned off so the list does not take part in nested scroll handling
        // with its parent views.
        quizRecyclerView.setNestedScrollingEnabled(false);
        //arraylist
        mockList = new ArrayList();
        // Setup refresh listener which triggers new data loading
        refreshLayout.setOnRefreshListener(new MockCategoryRefreshListener(this));
        //mock category data
        loadMockData();
        //whatsapp
        whatsappImage = findViewById(R.id.imgWhatsapp);
        // Glide decodes the drawable as a GIF so the WhatsApp icon plays as an animation.
        Glide.with(this).asGif().load(R.drawable.img_whatsapp2).into(whatsappImage);
        whatsappImage.setOnClickListener(new MockCategoryWhatsappListener(this));
    }

    //on destroy for ads
    @Override
    public void onDestroy() {
        //fb ad
        if (facebookAdView != null) {
            // The null check covers an onDestroy that arrives before onCreate reached the banner
            // setup. Destroying the banner before super.onDestroy releases its resources while the
            // activity still exists.
            facebookAdView.destroy();
        }
        super.onDestroy();
    }

}
