/*
 * Lists the user's mock test orders with pull-to-refresh. onCreate binds the RecyclerView, the
 * no-data and no-server texts and the SwipeRefreshLayout, calls loadOrders once and gives a
 * MockOrdersRefreshListener to the refresh layout. loadOrders empties ordersList and requests the
 * orders from the server, with a MockCatOrdersVolleyListener receiving the reply; the list and
 * views are public fields, so that listener can reach them through the activity.
 */
package com.cydanix.mishrajitechnical.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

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

import app.listeners.MockOrdersRefreshListener;
import app.listeners.MockCatOrdersVolleyListener;

import java.util.ArrayList;
import java.util.HashMap;

public class MockCatOrdersActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;
    public MockCatOrdersActivity context;
    public ProgressDialog progressDialog;
    public SwipeRefreshLayout swipeRefreshLayout;

    public AppCompatTextView noDataText, noServerText;
    public RecyclerView ordersRecyclerView;
    /**
     * Raw list shared with the response listener; loadOrders clears it before every request.
     */
    public ArrayList ordersList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mock_cat_orders);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ((AppCompatTextView) findViewById(R.id.tx_toolbar)).setText("Mock Test Orders");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        context = MockCatOrdersActivity.this;
        progressDialog = CustomProgressDialog.getProgressDialog(context);
        new SessionManager(context);

        ordersList = new ArrayList();
        ordersRecyclerView = (RecyclerView) findViewById(R.id.rvCategory);
        noDataText = (AppCompatTextView) findViewById(R.id.no_data);
        noServerText = (AppCompatTextView) findViewById(R.id.no_server);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);

        // Runs before the refresh listener is attached, so the first load happens as the screen
        // opens.
        loadOrders();
        swipeRefreshLayout.setOnRefreshListener(new MockOrdersRefreshListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        //noinspection SimplifiableIfStatement
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Can be called again to reload; clearing first means orders from an earlier load are gone
     * before the new reply arrives.
     */
    public final void loadOrders() {
        ordersList.clear();
        HashMap<String, String> requestParams = RequestParams.newParams(progressDialog);
        // The request parameters come from RequestParams.newParams with the progress dialog; the
        // reply goes to a listener that holds this activity.
        new VolleyApi(context, "https://learning.example/crm/mobileapp11/getQuizCatOrders", requestParams,
                new MockCatOrdersVolleyListener(this)
        ).getResponse();
    }
}
