/*
 * Shows a confirmation screen after an e-book purchase. onCreate reads a JSON array of coupons
 * from the "purchase_coupon" intent extra, turns each complete entry into a MyRewardsModel, and
 * hands the list to MyRewardsAdapter for a vertical RecyclerView. An empty array hides the rewards
 * section. A non-empty array shows the animated celebration image and starts an
 * ActivityCountDownTimer. Both the system back step and the toolbar up arrow lead to HomeActivity.
 */
package com.cydanix.mishrajitechnical.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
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
import app.listeners.EbookOrderThankClickListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EbookOrderThankActivity extends BaseActivity {

    public EbookOrderThankActivity activity;

    public AppCompatImageView celebrationImage;

    public LinearLayout rewardsLayout;

    public RecyclerView rewardsRecycler;

    public ArrayList rewardsList;

    public MyRewardsAdapter rewardsAdapter;

    /**
     * Super is not called. Instead of the default back step, this screen is finished and
     * HomeActivity is started in its place. finish() only marks the activity to close, so
     * startActivity still runs from it.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(activity, HomeActivity.class);
        finish();
        startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ebook_order_thank);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Confirmation");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must be set before the layout manager, the adapter and both click listeners below, since
        // each of them receives this field; onBackPressed also reads it.
        activity = this;

        celebrationImage = (AppCompatImageView) findViewById(R.id.imgCelebration);

        // Glide decodes the drawable as an animated GIF. The view is set visible below only when
        // the coupon array is non-empty.
        Glide.with(this).asGif().load(R.drawable.img_celebration_anim).into(celebrationImage);

        rewardsLayout = (LinearLayout) findViewById(R.id.llRewards);

        rewardsRecycler = (RecyclerView) findViewById(R.id.rvRewards);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rewardsRecycler.setLayoutManager(layoutManager);

        rewardsList = new ArrayList<MyRewardsModel>();

        rewardsAdapter = new MyRewardsAdapter(activity);

        try{
            JSONObject rewardsObject;
            // A string that is not a valid JSON array throws here and is caught by the outer
            // handler. In that case no adapter is set and the rewards section keeps its layout
            // visibility.
            JSONArray rewardsArray = new JSONArray(getIntent().getStringExtra("purchase_coupon"));
            // Example: "[]" has length 0 and takes the else branch, which hides the whole rewards
            // section.
            if (rewardsArray.length() > 0){
                celebrationImage.setVisibility(View.VISIBLE);
                new ActivityCountDownTimer(EbookOrderThankActivity.this, 2000L, 5).start();
                for (int i = 0; i < rewardsArray.length(); i++){
                    // Every key below is required. A coupon that lacks one is skipped, and the
                    // remaining coupons are still shown.
                    try{
                        rewardsObject = rewardsArray.getJSONObject(i);

                        MyRewardsModel myRewardsModel = new MyRewardsModel(rewardsObject.getString("id"),
                                rewardsObject.getString("coupon_code"),
                                rewardsObject.getString("category"),
                                rewardsObject.getString("coupon_expiry_date"),
                                rewardsObject.getString("image"),
                                rewardsObject.getString("title"),
                                rewardsObject.getString("short_description"),
                                rewardsObject.getString("description"));

                        rewardsList.add(myRewardsModel);
                    } catch (JSONException e){
                        e.printStackTrace();
                    }
                }
                // The adapter's public list field is pointed at rewardsList itself before the
                // adapter is attached. If every coupon was skipped, the list is empty but the
                // section stays visible.
                rewardsAdapter.myRewardsList = rewardsList;
                rewardsRecycler.setAdapter(rewardsAdapter);
            }else {
                rewardsLayout.setVisibility(View.GONE);
            }
        } catch (JSONException e){
            e.printStackTrace();
        }

        // the index selects which action the shared listener performs
        findViewById(R.id.btnHome).setOnClickListener(new EbookOrderThankClickListener(activity, 0));

        findViewById(R.id.btnOrders).setOnClickListener(new EbookOrderThankClickListener(activity, 1));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is routed through onBackPressed, so it also leads to HomeActivity; super
        // still runs and its result is returned.
        if (item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
