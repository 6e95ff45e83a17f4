/*
 * Lists the user's e-book orders. onCreate binds the recycler, the two status texts and the
 * SwipeRefreshLayout, then calls fetchOrders once and registers EbookOrdersRefreshListener for
 * pull-to-refresh. fetchOrders empties the orders list and sends a VolleyApi request whose
 * response goes to an EbookOrdersVolleyListener that holds this activity.
 */
package com.cydanix.mishrajitechnical.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import helpers.RequestParams;

import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.adapter.EbookListAdapter;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.SessionManager;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import app.listeners.EbookOrdersRefreshListener;
import app.listeners.EbookOrdersVolleyListener;

import java.util.ArrayList;
import java.util.HashMap;

public class EbookOrdersActivity extends BaseActivity {

    public EbookOrdersActivity activity;

    public static final int INITIAL_PAGE = 0;

    public ArrayList orders;

    public RecyclerView ordersRecycler;

    public EbookListAdapter ebookListAdapter;

    public AppCompatTextView noDataText, noServerText;

    public SwipeRefreshLayout refreshLayout;

    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ebook_orders);

        Toolbar toolbar = findViewById(R.id.toolbar);
        AppCompatTextView title = findViewById(R.id.tx_toolbar);
        title.setText("E-Book Orders");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Must be set before the progress dialog, the first fetch and the refresh listener, each
        // of which is given this field.
        activity = this;

        progressDialog = CustomProgressDialog.getProgressDialog(activity);

        new SessionManager(activity);

        orders = new ArrayList<>();

        ordersRecycler = (RecyclerView) findViewById(R.id.rv_ebook_list);
        noDataText = (AppCompatTextView) findViewById(R.id.no_data);
        noServerText = (AppCompatTextView) findViewById(R.id.no_server);
        refreshLayout = findViewById(R.id.refreshLayout);

        // The first load runs from onCreate, before the pull-to-refresh listener is attached.
        fetchOrders();

        refreshLayout.setOnRefreshListener(new EbookOrdersRefreshListener(activity));
    }

    public final void fetchOrders(){
        // Cleared before the request is sent, so each call starts from an empty list rather than
        // keeping entries from an earlier load while the new response is pending.
        orders.clear();

        String actionURL = "https://edu-portal.example/crm/mobileapp11/getEbookOrders";
        // The parameters are built from progressDialog, so this method needs onCreate to have
        // created the dialog first.
        HashMap<String, String> data = RequestParams.createWithProgress(progressDialog);
        VolleyApi volleyApi = new VolleyApi(activity, actionURL, data, new EbookOrdersVolleyListener(this));
        volleyApi.getResponse();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
