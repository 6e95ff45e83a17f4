/*
 * Lists e-book categories fetched from the backend, with an AdMob banner and a Facebook banner on
 * screen. onCreate wires views, ads and listeners, then calls loadEbooks. loadEbooks clears
 * ebookList and sends a Volley request whose reply goes to EbookCategoryLoadListener. The
 * pull-to-refresh and WhatsApp listeners also receive this activity. The Facebook banner is
 * destroyed with the activity, and back leads to HomeActivity when the screen was opened with
 * "from" set to "thank".
 */
package com.cydanix.mishrajitechnical.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import helpers.RequestParams;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import handlers.BackClickListener;
import app.listeners.EbookCategoryLoadListener;
import app.listeners.EbookCategoryRefreshListener;
import app.listeners.EbookCategoryWhatsappListener;
import app.listeners.NoOpAdListener;
import app.listeners.InitializationCompleteListener;

import java.util.ArrayList;
import java.util.HashMap;

public class EbookCategoryActivity extends BaseActivity {
    public EbookCategoryActivity activity;
    public ProgressDialog progressDialog;
    public static final int value = 0;

    public com.facebook.ads.AdView adView;
    public RelativeLayout rootLayout;

    public RecyclerView categoryRecycler;
    public ArrayList ebookList;
    public AppCompatTextView noDataText,errorText;

    public SwipeRefreshLayout refreshLayout;

    public ImageView backButton;
    public AppCompatImageView whatsappButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ebook_category);
        activity=this;

        // MobileAds is initialized before the first AdMob banner request is built and loaded.
        MobileAds.initialize(this, new InitializationCompleteListener(this,3));
        com.google.android.gms.ads.AdView mAdView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //Facebook Ads
        adView = new com.facebook.ads.AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // The Facebook banner is added to the adViewFb1 container and then loaded with a
        // NoOpAdListener attached through its load config.
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.adViewFb1);
        adContainer.addView(adView);
        com.facebook.ads.AdListener LockListener = new NoOpAdListener();
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(LockListener).build());

        rootLayout = findViewById(R.id.rlRoot);
        // The progress dialog must exist before loadEbooks runs, because the request parameters
        // are built with it.
        progressDialog=CustomProgressDialog.getProgressDialog(activity);
        categoryRecycler = findViewById(R.id.rv_e_book_Category);
        ebookList = new ArrayList();
        noDataText=findViewById(R.id.no_data);
        errorText=findViewById(R.id.errorTextView);

        categoryRecycler.setNestedScrollingEnabled(false);
        refreshLayout=findViewById(R.id.refreshLayout);
        backButton = findViewById(R.id.back_btn_iv);
        ((AppCompatTextView)findViewById(R.id.title)).setText("E-Book");
        backButton.setOnClickListener(new BackClickListener(this, 24));
        // The first load starts before the refresh listener is attached, and that listener is
        // given this activity.
        loadEbooks();
        refreshLayout.setOnRefreshListener(new EbookCategoryRefreshListener(this));

        whatsappButton = findViewById(R.id.imgWhatsapp);
        Glide.with(this).asGif().load(R.drawable.img_whatsapp2).into(whatsappButton);
        whatsappButton.setOnClickListener(new EbookCategoryWhatsappListener(this));
    }

    public final void loadEbooks() {
        // Clearing first drops entries from any earlier load, so a refresh starts from an empty
        // list.
        ebookList.clear();
        // The parameter map comes from RequestParams.createParams, which receives the progress
        // dialog. VolleyApi sends the map to the e-book endpoint and passes the reply to
        // EbookCategoryLoadListener.
        HashMap params = RequestParams.createParams(progressDialog);
        VolleyApi volleyApi = new VolleyApi(activity,"https://backend.example/crm/mobileapp11/getEbookData",params,new EbookCategoryLoadListener(this));
        volleyApi.getResponse();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The Facebook banner is destroyed before the superclass teardown; the null check covers a
        // banner that was never created.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // hasExtra is checked first so getStringExtra is not called for a missing "from". When
        // "from" equals "thank", this screen finishes and HomeActivity starts instead of the
        // previous screen returning.
        if (getIntent().hasExtra("from") && getIntent().getStringExtra("from").equals("thank")) {
            Intent intent=new Intent(activity,HomeActivity.class);
            finish();
            startActivity(intent);
        }else super.onBackPressed();
    }
}
