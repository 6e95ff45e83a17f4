/*
 * Shows the notification list. onCreate loads a banner ad, sets the header and builds the progress
 * dialog, swipe-to-refresh layout, error text, recycler view and adapter, then calls
 * loadNotifications to fetch data. The refresh listener, back listener, refresh runnable and
 * Volley listener all receive this activity and work through its public fields. loadNotifications
 * first triggers the refresh runnable, then sends the request whose reply fills the screen.
 */
package com.cydanix.mishrajitechnical.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import helpers.RequestParams;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.adapter.NotificationNewAdapter;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;
import com.cydanix.mishrajitechnical.utils.SessionManager;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import app.listeners.InitializationCompleteListener;
import app.listeners.NotificationRefreshListener;
import app.listeners.DispatchClickListener;
import app.listeners.NotificationNewVolleyListener;
import app.listeners.NotificationRefreshRunnable;

import java.util.ArrayList;
import java.util.HashMap;

public class NotificationNewActivity extends BaseActivity {

    public NotificationNewActivity activity;
    public ImageView back_btn_iv;
    public ProgressDialog progressDialog;
    public SwipeRefreshLayout refreshLayout;
    public AppCompatTextView errorText;
    public RecyclerView recyclerView;
    public NotificationNewAdapter adapter;
    /**
     * A raw ArrayList, so the compiler does not check its element type. It starts empty each time
     * onCreate runs.
     */
    public ArrayList notifications;
    /**
     * Fixed at 0 and static, so it is readable without an instance.
     */
    public static final int initialPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_new);
        //banner
        MobileAds.initialize(this, new InitializationCompleteListener(this, 12));
        AdView mAdView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        back_btn_iv = findViewById(R.id.back_btn_iv);
        AppCompatTextView title_tv = findViewById(R.id.title);
        title_tv.setText("Notification");
        activity = this;

        // The progress dialog must exist before loadNotifications runs, because the request
        // parameters are built from it.
        progressDialog = CustomProgressDialog.getProgressDialog(activity);

        new SessionManager(activity);
        new DisplayMessage();

        RelativeLayout rootLayout = findViewById(R.id.rlRoot);

        refreshLayout = findViewById(R.id.refreshLayout);
        errorText = findViewById(R.id.errorTextView);

        notifications = new ArrayList<>();
        recyclerView = findViewById(R.id.rvNotification);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        adapter = new NotificationNewAdapter(activity);
        // A swipe gesture goes to NotificationRefreshListener, which receives this activity and so
        // can reach loadNotifications and the other public fields.
        refreshLayout.setOnRefreshListener(new NotificationRefreshListener(this));

        back_btn_iv.setOnClickListener(new DispatchClickListener(this, 0));

        // Called last, after every field the listeners and runnable might use has been assigned.
        loadNotifications();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Public, so it can be called through the activity reference held by the listeners, as well as
     * from onCreate.
     */
    public final void loadNotifications() {
        // View.post queues the runnable on the UI thread rather than running it inline. It runs
        // after onCreate returns and once refreshLayout is attached. The index 0 is passed as
        // given.
        refreshLayout.post(new NotificationRefreshRunnable(this, 0));

        // Parameters come from the progress dialog via RequestParams, the same pattern
        // MyRewardsActivity uses.
        HashMap<String, String> params = RequestParams.createParams(progressDialog);

        // The reply goes to NotificationNewVolleyListener, which receives this activity.
        new VolleyApi(activity,
                "http://edu-portal.example/crm/mobileapp11/getNotifications",
                params,
                new NotificationNewVolleyListener(this)).getResponse();

    }

}
