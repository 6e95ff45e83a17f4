/*
 * Shows an order confirmation screen and, when the purchase came with coupons, lists them as
 * rewards. onCreate parses the "purchase_coupon" extra as a JSON array; a non-empty array shows
 * the celebration image, starts an ActivityCountDownTimer and fills a MyRewardsAdapter with one
 * MyRewardsModel per entry. An empty array or a parse error hides the rewards section. Back and
 * the toolbar's up button both close this screen and open HomeActivity.
 */
package com.cydanix.mishrajitechnical.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.adapter.MyRewardsAdapter;
import com.cydanix.mishrajitechnical.model.MyRewardsModel;

import app.listeners.ActivityCountDownTimer;
import app.listeners.OrderThankClickListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MockCatOrderThankActivity extends BaseActivity {

    public MockCatOrderThankActivity context;
    public AppCompatImageView celebrationImage;
    public LinearLayout rewardsLayout;
    public RecyclerView rewardsRecyclerView;

    /**
     * Raw list filled with MyRewardsModel items and then handed to the adapter as its list.
     */
    public ArrayList rewardsList;
    public MyRewardsAdapter rewardsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mock_cat_order_thank);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Confirmation");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        context = MockCatOrderThankActivity.this;
        celebrationImage = (AppCompatImageView) findViewById(R.id.imgCelebration);
        Glide.with(this)
                .asGif()
                .load(R.drawable.img_celebration_anim)
                .into(celebrationImage);
        rewardsLayout = (LinearLayout) findViewById(R.id.llRewards);
        rewardsRecyclerView = (RecyclerView) findViewById(R.id.rvRewards);
        rewardsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        rewardsList = new ArrayList();
        rewardsAdapter = new MyRewardsAdapter(context);

        try {
            // The extra must be a JSON array string. On a JSONException the stack trace is
            // printed, and the rewards section is hidden.
            JSONArray couponArray = new JSONArray(getIntent().getStringExtra("purchase_coupon"));
            // An empty array takes the else branch, so no celebration or timer is shown for an
            // order without coupons.
            if (couponArray.length() > 0) {
                celebrationImage.setVisibility(View.VISIBLE);

                // The timer starts before the loop, so it still runs if a later entry fails to
                // parse.
                new ActivityCountDownTimer(this, 2000L, 7).start();

                for (int index = 0; index < couponArray.length(); index++) {
                    // Each entry needs all eight keys read below; getString throws JSONException
                    // on a missing key, which jumps to the catch and hides the whole section even
                    // though the image is already visible.
                    JSONObject couponObject = couponArray.getJSONObject(index);
                    MyRewardsModel coupon = new MyRewardsModel(
                            couponObject.getString("id"),
                            couponObject.getString("coupon_code"),
                            couponObject.getString("category"),
                            couponObject.getString("coupon_expiry_date"),
                            couponObject.getString("image"),
                            couponObject.getString("title"),
                            couponObject.getString("short_description"),
                            couponObject.getString("description")
                    );
                    rewardsList.add(coupon);
                }
                // The list is set directly on the adapter before it is attached to the
                // RecyclerView.
                rewardsAdapter.myRewardsList = rewardsList;
                rewardsRecyclerView.setAdapter(rewardsAdapter);
            } else {
                // No Purchased Coupons to be displayed
                rewardsLayout.setVisibility(View.GONE);
            }
        } catch (JSONException joe) {
            joe.printStackTrace();
            rewardsLayout.setVisibility(View.GONE);
        }

        findViewById(R.id.btnHome).setOnClickListener(new OrderThankClickListener(this, 0));

        findViewById(R.id.btnOrders).setOnClickListener(new OrderThankClickListener(this, 1));
    }

    @Override
    public void onBackPressed() {
        // Back never returns to the previous screen; this activity is finished and HomeActivity is
        // started instead.
        Intent intent = new Intent(context, HomeActivity.class);
        finish();
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        //noinspection SimplifiableIfStatement
        if (item.getItemId() == android.R.id.home) {
            // Calls the overridden onBackPressed, so the up button also goes to HomeActivity.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
