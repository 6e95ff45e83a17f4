/*
 * Shows a confirmation screen after an order and lists the coupons passed in the "purchase_coupon"
 * intent extra. onCreate parses that JSON text into MyRewardsModel items, hands them to
 * MyRewardsAdapter and shows the list, or hides the rewards section when the array is empty. The
 * celebration GIF is shown only when at least one coupon arrived. The two bottom buttons share
 * OrderThankClickListener2, told apart by the int passed with the activity. Back and the toolbar
 * up arrow leave by finishing this screen and starting HomeActivity.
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
import app.listeners.OrderThankClickListener2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Confirmation after an audio order. It lists any coupons earned by the purchase.
 */
public class AudioCatOrderThankActivity extends BaseActivity {

    /**
     * Set to this activity in onCreate, so it and this name the same object.
     */
    public AudioCatOrderThankActivity context;
    public AppCompatImageView celebrationImage;
    public LinearLayout rewardsLayout;
    public RecyclerView rewardsRecyclerView;

    /**
     * Raw list holding MyRewardsModel items built from the coupon JSON, in array order.
     */
    public ArrayList rewardsList;
    /**
     * The adapter reads its items from its public myRewardsList field, not from a constructor
     * argument.
     */
    public MyRewardsAdapter rewardsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_cat_order_thank);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Confirmation");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        context = AudioCatOrderThankActivity.this;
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
            // The "purchase_coupon" extra is the JSON array text of the coupons earned.
            JSONArray couponArray = new JSONArray(getIntent().getStringExtra("purchase_coupon"));
            // An empty array skips the GIF and timer and takes the else branch, which hides the
            // whole rewards section.
            if (couponArray.length() > 0) {
                celebrationImage.setVisibility(View.VISIBLE);

                // The celebration GIF is hidden again after 2000 ms.
                new ActivityCountDownTimer(this, 2000L, 1).start();

                // If any coupon lacks one of the eight keys, getString throws, control jumps to
                // the catch, and the adapter is never attached, so no coupons show while the
                // rewards section stays visible.
                for (int index = 0; index < couponArray.length(); index++) {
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
                // The list is assigned before setAdapter so the first bind already sees every
                // parsed coupon.
                rewardsAdapter.myRewardsList = rewardsList;
                rewardsRecyclerView.setAdapter(rewardsAdapter);
            } else {
                // No Purchased Coupons to be displayed
                rewardsLayout.setVisibility(View.GONE);
            }
        } catch (JSONException joe) {
            joe.printStackTrace();
        }

        // Both buttons use one listener class, and the second argument (0 here, 1 below) tells it
        // which button was pressed.
        findViewById(R.id.btnHome).setOnClickListener(new OrderThankClickListener2(this, 0));

        findViewById(R.id.btnOrders).setOnClickListener(new OrderThankClickListener2(this, 1));
    }

    /**
     * Back always leads to HomeActivity and finishes this screen; the toolbar up arrow takes the
     * same route.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(context, HomeActivity.class);
        // finish is called before startActivity, but the intent is already built, so the new
        // screen still starts.
        finish();
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // super still runs after the home case, and its result is what is returned.
        return super.onOptionsItemSelected(item);
    }
}
