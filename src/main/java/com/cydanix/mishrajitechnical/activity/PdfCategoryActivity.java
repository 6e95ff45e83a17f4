/*
 * Shows the top level of PDF categories in a two-column grid with pull-to-refresh, under a Google
 * banner and a Facebook Audience Network banner. onCreate loads both ads, binds the views and then
 * calls loadPdfCategories. That method empties pdfCategories and sends a request to the getPdfData
 * endpoint through VolleyApi, and PdfCategoryResultListener handles the reply with a reference to
 * this activity. PdfCategoryRefreshListener uses the same method to reload, so the list and the
 * progress dialog must exist before either runs.
 */
package com.cydanix.mishrajitechnical.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import helpers.RequestParams;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import app.listeners.DispatchClickListener;
import app.listeners.NoOpAdListener;
import app.listeners.InitializationCompleteListener;
import app.listeners.PdfCategoryRefreshListener;
import app.listeners.PdfCategoryResultListener;

import java.util.ArrayList;
import java.util.HashMap;

public class PdfCategoryActivity extends BaseActivity {
    public ImageView backButton;
    public PdfCategoryActivity activity;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView pdfRecyclerView;
    /**
     * A raw list that is cleared at the start of each load, so a refresh does not keep entries
     * from the previous reply.
     */
    public ArrayList pdfCategories;
    public AppCompatTextView noServerText;
    public ProgressDialog progressDialog;
    public AdView adView;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Calls finish() after the default back handling so this screen is closed and leaves the back
     * stack.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_category);
        // The Google Mobile Ads SDK is initialised here, and the banner's loadAd is called right
        // away without waiting for the completion callback.
        MobileAds.initialize(this, new InitializationCompleteListener(this, 13));
        com.google.android.gms.ads.AdView adView1 = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView1.loadAd(adRequest);

        // FB Ad 1
        adView = new AdView(this, "YOUR_FB_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // The Facebook banner is built in code at the 50dp banner height and only appears once it
        // is added to the adViewFb1 container.
        LinearLayout adContainer = findViewById(R.id.adViewFb1);
        adContainer.addView(adView);

        NoOpAdListener adListener1 = new NoOpAdListener();
        // The no-op listener is attached through the load config; adView is kept in a field so
        // onDestroy can release it.
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener1).build());

        activity = this;
        backButton = findViewById(R.id.back_btn_iv);
        progressDialog = CustomProgressDialog.getProgressDialog(activity);
        noServerText = findViewById(R.id.no_server);
        swipeRefreshLayout = findViewById(R.id.refreshLayout);
        pdfCategories = new ArrayList<>();
        pdfRecyclerView = findViewById(R.id.rv_all_pdf);
        pdfRecyclerView.setNestedScrollingEnabled(false);
        // The grid has a fixed two columns per row, and nested scrolling is turned off for the
        // RecyclerView.
        pdfRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        swipeRefreshLayout.setOnRefreshListener(new PdfCategoryRefreshListener(this));
        backButton.setOnClickListener(new DispatchClickListener(this, 2));
        loadPdfCategories();
    }

    public final void loadPdfCategories() {
        // RequestParams builds the parameter map and receives the progress dialog; the list is
        // cleared only after that, right before the request is created.
        HashMap<String,String> params = RequestParams.createParams(progressDialog);
        pdfCategories.clear();
        // The reply goes to PdfCategoryResultListener, which is given this activity, and not back
        // to this method.
        new VolleyApi(activity, "http://learning-app.example/crm/mobileapp11/getPdfData", params, new PdfCategoryResultListener(PdfCategoryActivity.this)).getResponse();
    }

    @Override
    public void onDestroy() {
        // Releases the Facebook banner before teardown; the null check covers a destroy that comes
        // before onCreate assigned it.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow is treated like the back key, which here also finishes the activity through
        // onBackPressed.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
