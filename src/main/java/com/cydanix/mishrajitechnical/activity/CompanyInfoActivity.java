/*
 * Shows an information page whose title comes from the "title" extra. onCreate starts Mobile Ads,
 * loads a banner and wires the back image. It then posts the "type" extra to the files endpoint.
 * The reply goes to a CallbackDispatcher built with this activity and a numeric code, so it can
 * reach public fields such as webView.
 */
package com.cydanix.mishrajitechnical.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import handlers.BackClickListener;

import app.dispatch.CallbackDispatcher;

import app.listeners.InitializationCompleteListener;

import java.util.HashMap;

public class CompanyInfoActivity extends BaseActivity{

    public CompanyInfoActivity activityContext;
    public ProgressDialog progressDialog;

    public RelativeLayout mainLayout;
    public ImageView backButton;
    public WebView webView;
    public String infoType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_info);

        // The banner request is sent right after initialize, without waiting for its completion
        // listener.
        MobileAds.initialize(this, new InitializationCompleteListener(CompanyInfoActivity.this, 2));
        AdView adView = findViewById(R.id.adView1);
        // A default ad request with no extra targeting or keywords.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        activityContext = this;

        backButton = findViewById(R.id.back_btn_iv);
        AppCompatTextView toolbarText = findViewById(R.id.txtCategoryName);
        toolbarText.setText(getIntent().getStringExtra("title"));
        backButton.setOnClickListener(new BackClickListener(CompanyInfoActivity.this, 16));

        progressDialog = CustomProgressDialog.getProgressDialog(activityContext);
        activityContext = this;
        mainLayout = findViewById(R.id.rlRoot);
        webView = findViewById(R.id.wvInfo);
        // This is null if the caller sent no "type". The null then goes into params as the value,
        // which HashMap allows.
        infoType = getIntent().getStringExtra("type");

        HashMap<String, String> params = helpers.RequestParams.newParams(progressDialog);
        params.put("type", infoType);

        VolleyApi volleyApi = new VolleyApi(activityContext, "http://portal.example/crm/mobileapp11/getFiles", params, new CallbackDispatcher(CompanyInfoActivity.this, 16));
        volleyApi.getResponse();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the toolbar's up control. After it is handled, the call still returns the
        // superclass result.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
