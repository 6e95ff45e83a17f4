/*
 * Lists the audio categories the user has bought in a two-column grid, with pull-to-refresh.
 * onCreate sets up the views and the shared orderList, then calls loadOrders, which clears the
 * list and sends a request to Constant.GET_AUDIO_CAT_ORDERS through VolleyApi.
 * AudioCatOrdersResultListener receives the reply and works on this activity's public fields.
 * AudioOrdersRefreshListener is attached after the first load has started, and a swipe leads back
 * into the same loadOrders path.
 */
package com.cydanix.mishrajitechnical.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import helpers.RequestParams;

import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.utils.Constant;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import app.listeners.AudioCatOrdersResultListener;
import app.listeners.AudioOrdersRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the bought audio categories, with pull-to-refresh.
 */
public class AudioCatOrdersActivity extends BaseActivity {

    public AudioCatOrdersActivity context;
    public ProgressDialog progressDialog;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Two separate empty-state texts, one for an empty result and one for a server problem.
     */
    public AppCompatTextView noDataText, noServerText;
    public RecyclerView ordersRecyclerView;
    public ArrayList orderList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_cat_orders);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ((AppCompatTextView) findViewById(R.id.tx_toolbar)).setText("Audio Orders");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        context = AudioCatOrdersActivity.this;
        progressDialog = CustomProgressDialog.getProgressDialog(context);

        // Created before loadOrders, which clears it on every call.
        orderList = new ArrayList();
        ordersRecyclerView = (RecyclerView) findViewById(R.id.rvCategory);
        // Two items per row.
        ordersRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        noDataText = (AppCompatTextView) findViewById(R.id.no_data);
        noServerText = (AppCompatTextView) findViewById(R.id.no_server);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);

        loadOrders();
        // The refresh listener holds this activity so it can call loadOrders again.
        swipeRefresh.setOnRefreshListener(new AudioOrdersRefreshListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Clearing first prevents a reload from appending duplicates, since the result listener only
     * appends.
     */
    public final void loadOrders() {
        orderList.clear();
        // Request parameters come from a helper that is handed the progress dialog.
        HashMap<String, String> requestParams = RequestParams.newParams(progressDialog);
        new VolleyApi(context, Constant.GET_AUDIO_CAT_ORDERS, requestParams,
                new AudioCatOrdersResultListener(this)
        ).getResponse();
    }
}
