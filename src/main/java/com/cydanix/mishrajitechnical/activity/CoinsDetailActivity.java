/*
 * Shows the user's remaining coins and a web view of the coin rules, both filled from one
 * getUserData request. onCreate sets up the collapsing app bar, whose offset changes go to
 * CoinsAppBarListener. It then sends the request, with parameters from RequestParams.create and
 * CoinsDetailVolleyListener as the callback. The widgets and remainCoins are public fields, so
 * listeners that hold this activity can reach them. The request runs only in onCreate, so coming
 * back to the screen does not refresh the balance.
 */
package com.cydanix.mishrajitechnical.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import app.listeners.CoinsAppBarListener;
import app.listeners.CoinsDetailVolleyListener;

import helpers.RequestParams;

import java.util.HashMap;

/**
 * Coin balance and the coin rules. CoinsDetailVolleyListener fills both from getUserData and then
 * opens the coin history on a tap of rlCoinsHistory.
 */
public class CoinsDetailActivity extends BaseActivity {

    public CoinsDetailActivity activity;
    public ProgressDialog progressDialog;
    public DisplayMessage displayMessage;

    public RelativeLayout mainLayout;
    public CollapsingToolbarLayout collapsingToolbar;
    public AppCompatTextView remainCoinsText;
    public WebView webView;
    public String remainCoins;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coins_detail);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The support action bar exists once setSupportActionBar has run. Its up arrow arrives as
        // android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The "My Coins" title shows only while the app bar is collapsed.
        collapsingToolbar = findViewById(R.id.collapsingToolbar);
        AppBarLayout appBarLayout = findViewById(R.id.appBarLayout);
        // The listener receives the whole activity and so has access to collapsingToolbar through
        // its field.
        appBarLayout.addOnOffsetChangedListener(new CoinsAppBarListener(this));

        activity = this;
        // The same dialog instance is passed into RequestParams.create below.
        progressDialog = CustomProgressDialog.getProgressDialog(activity);
        displayMessage = new DisplayMessage();

        mainLayout = findViewById(R.id.rlRoot);
        remainCoinsText = findViewById(R.id.txtTotalCoins);
        webView = findViewById(R.id.wvCoinsDetail);

        //get coins and coin rules
        HashMap<String, String> params = RequestParams.create(progressDialog);
        // Sent once per onCreate. The reply goes to CoinsDetailVolleyListener, not to this class.
        new VolleyApi(activity, "http://edu-portal.example/crm/mobileapp11/getUserData", params, new CoinsDetailVolleyListener(this)).getResponse();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like the system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
