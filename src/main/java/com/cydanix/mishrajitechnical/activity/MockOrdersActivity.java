/*
 * Shows the user's mock-test orders in a list under a toolbar with an up arrow and a fixed title.
 * onCreate sets up the views, creates an empty ordersList and calls loadOrders. loadOrders clears
 * the list, gets its parameters from RequestParams.createParams, which is given the progress
 * dialog, and posts them through VolleyApi. MockOrdersResponseListener receives the reply, and
 * MockOrdersRefreshListener2 handles pull to refresh. Both listeners get this activity and reach
 * its public fields.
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
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.SessionManager;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import app.listeners.MockOrdersRefreshListener2;
import app.listeners.MockOrdersResponseListener;

import java.util.ArrayList;
import java.util.HashMap;

public class MockOrdersActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public MockOrdersActivity activity;
    public ProgressDialog progressDialog;

    //refresh layout
    public SwipeRefreshLayout refreshLayout;
    //mock order data list and recycler view
    public RecyclerView ordersRecyclerView;
    public AppCompatTextView noDataText, noServerText;
    public ArrayList ordersList;

    /**
     * Needs ordersList, progressDialog and activity to be assigned, so onCreate creates them
     * before the first call. Clearing first keeps old orders from mixing with the new reply.
     */
    public final void loadOrders() {

        ordersList.clear();

        HashMap<String, String> params = RequestParams.createParams(progressDialog);

        //api response
        new VolleyApi(activity, "http://coaching.example/crm/mobileapp11/getQuizOrders", params, new MockOrdersResponseListener(this)).getResponse();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mock_orders);
        //toolbar
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ((AppCompatTextView) findViewById(R.id.tx_toolbar)).setText("Mock Test Orders");
        // getSupportActionBar returns the toolbar set just above. The default title is hidden
        // because the custom text view shows the title instead.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        //declare
        activity = MockOrdersActivity.this;
        //progressdialog
        progressDialog = CustomProgressDialog.getProgressDialog(activity);
        new SessionManager(activity);
        //orders data list and recycler view
        ordersList = new ArrayList();
        // The recycler view is only looked up here; this class sets no layout manager or adapter
        // on it.
        ordersRecyclerView = findViewById(R.id.rv_quiz_list);

        noDataText = findViewById(R.id.no_data);
        noServerText = findViewById(R.id.no_server);
        //refresh layout
        refreshLayout = findViewById(R.id.refreshLayout);

        //call data
        loadOrders();

        // Setup refresh listener which triggers new data loading
        refreshLayout.setOnRefreshListener(new MockOrdersRefreshListener2(this));
    }

    //handle home button
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
