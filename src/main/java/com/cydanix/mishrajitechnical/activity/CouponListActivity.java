/*
 * Lists coupons and hands the picked code back to the screen that opened this one. onCreate gives
 * the recycler a LinearLayoutManager and builds the adapter with this activity and the "from"
 * extra. It then requests the coupon list through CouponListResultListener. sendCoupon is the exit
 * that returns a result to the caller.
 */
package com.cydanix.mishrajitechnical.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.adapter.CouponListAdapter;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import handlers.BackClickListener;

import app.listeners.CouponListResultListener;

import java.util.ArrayList;
import java.util.HashMap;

public class CouponListActivity extends BaseActivity {

    public CouponListActivity activityContext;
    public ProgressDialog progressDialog;
    public DisplayMessage displayMessage;

    public RelativeLayout rootLayout;
    public AppCompatTextView messageText;
    public RecyclerView couponRecycler;
    public ArrayList couponList;
    public CouponListAdapter couponAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_list);

        findViewById(R.id.back_btn_iv).setOnClickListener(new BackClickListener(CouponListActivity.this, 18));

        activityContext = this;
        progressDialog = CustomProgressDialog.getProgressDialog(this);
        displayMessage = new DisplayMessage();
        rootLayout = findViewById(R.id.rlRoot);
        messageText = findViewById(R.id.txtMessage);
        couponRecycler = findViewById(R.id.rvCoupon);
        // A RecyclerView lays out nothing without a layout manager, so it is set here before any
        // adapter is attached.
        couponRecycler.setLayoutManager(new LinearLayoutManager(activityContext));

        couponList = new ArrayList<>();
        // "from" is null when the caller did not set it, and that null goes to the adapter as is.
        couponAdapter = new CouponListAdapter(activityContext, getIntent().getStringExtra("from"));

        HashMap<String, String> params = helpers.RequestParams.newParams(progressDialog);

        VolleyApi volleyApi = new VolleyApi(activityContext, "http://portal.example/crm/mobileapp11/getCouponList", params, new CouponListResultListener(CouponListActivity.this));
        volleyApi.getResponse();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Puts the code in a result intent marked RESULT_OK and then finishes. setResult must come
     * before finish for the caller to receive it. For example, sendCoupon("SAVE10") gives the
     * caller RESULT_OK with data.getStringExtra("coupon_code") equal to "SAVE10". Leaving by back
     * instead gives RESULT_CANCELED with no data.
     */
    public void sendCoupon(String couponCode){
        Intent intent = new Intent();
        intent.putExtra("coupon_code", couponCode);
        setResult(RESULT_OK, intent);
        CouponListActivity.this.finish();
    }

}
