/*
 * Shows the coin history screen. onCreate sets a toolbar with a fixed title and an up arrow, and
 * puts the "remain_coins" extra into the total view. It then creates an empty item list, the
 * recycler and its adapter, and sends one request to the coin-history endpoint. The reply goes to
 * a CoinsHistoryResultListener built with this activity, so that listener can reach these public
 * fields.
 */
package com.cydanix.mishrajitechnical.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import helpers.RequestParams;

import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.adapter.CoinsHistoryAdapter;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;
import com.cydanix.mishrajitechnical.utils.SessionManager;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import app.listeners.CoinsHistoryResultListener;

import java.util.ArrayList;
import java.util.HashMap;

public class CoinsHistoryActivity extends BaseActivity {

    /**
     * Points at this same instance once onCreate runs, and is null before then.
     */
    public CoinsHistoryActivity activityContext;

    public RelativeLayout rootLayout;
    public ProgressDialog progressDialog;
    public DisplayMessage displayMessage;

    public RecyclerView historyRecycler;
    public ArrayList historyItems;
    public CoinsHistoryAdapter historyAdapter;
    public AppCompatTextView emptyHistoryText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coins_history);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here only because setSupportActionBar ran just above.
        // Hiding the built-in title leaves the tx_toolbar text as the only title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((AppCompatTextView) findViewById(R.id.tx_toolbar)).setText("Coins History");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        activityContext = this;
        // Created before the request because RequestParams.newParams receives this dialog.
        progressDialog = CustomProgressDialog.getProgressDialog(activityContext);
        displayMessage = new DisplayMessage();
        // The SessionManager is built and then dropped, so only its constructor runs.
        new SessionManager(activityContext);
        rootLayout = findViewById(R.id.rlRoot);

        ((AppCompatTextView) findViewById(R.id.txtTotalCoins)).setText(getIntent().getStringExtra("remain_coins"));

        emptyHistoryText = findViewById(R.id.txtEmptyCoinsHistory);
        historyItems = new ArrayList();
        historyRecycler = findViewById(R.id.rvCoinsHistory);
        historyRecycler.setNestedScrollingEnabled(false);
        historyAdapter = new CoinsHistoryAdapter(activityContext);

        //get coins history
        HashMap<String, String> params = RequestParams.newParams(progressDialog);
        VolleyApi volleyApi = new VolleyApi(activityContext, "http://portal.example/crm/mobileapp11/getCoinsHistory", params, new CoinsHistoryResultListener(CoinsHistoryActivity.this));
        volleyApi.getResponse();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
