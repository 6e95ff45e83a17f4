/*
 * Shows a confirmation screen after a course purchase, with a celebration animation and any
 * coupons earned. onCreate parses the "purchase_coupon" extra, a JSON array, into MyRewardsModel
 * items and hands them to MyRewardsAdapter; an empty array hides the rewards section instead. The
 * back key and the toolbar up arrow both go through onBackPressed, which opens HomeActivity rather
 * than the previous screen.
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
import app.listeners.OrderThankClickListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseOrderThankActivity extends BaseActivity {

	public CourseOrderThankActivity activity;

	public AppCompatImageView celebrationImage;

	public LinearLayout rewardsLayout;

	public RecyclerView rewardsRecyclerView;

	public ArrayList<MyRewardsModel> rewardsList;

	public MyRewardsAdapter rewardsAdapter;



	@Override
	public void onBackPressed() {
		// Replaces the default back behaviour: this screen is finished and HomeActivity is
		// started, so this screen is removed from the back stack.
		Intent intent = new Intent(activity, HomeActivity.class);
		finish();
		startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_course_order_thank);

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		getSupportActionBar().setTitle("Confirmation");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		activity = CourseOrderThankActivity.this;

		celebrationImage = findViewById(R.id.imgCelebration);
		Glide.with(CourseOrderThankActivity.this).asGif().load(R.drawable.img_celebration_anim).into(celebrationImage);

		rewardsLayout = findViewById(R.id.llRewards);
		rewardsRecyclerView = findViewById(R.id.rvRewards);
		rewardsRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
		rewardsList = new ArrayList<>();
		rewardsAdapter = new MyRewardsAdapter(activity);

		try {
			// A malformed string throws JSONException, which is only logged below, and the rewards
			// list is then never attached to the RecyclerView.
			JSONArray rewardsArray = new JSONArray(getIntent().getStringExtra("purchase_coupon"));
			if (rewardsArray.length() > 0) {

				celebrationImage.setVisibility(View.VISIBLE);
				// The timer runs only when at least one coupon exists; it is given this activity,
				// 2000 ms and 3.
				ActivityCountDownTimer countDownTimer = new ActivityCountDownTimer(CourseOrderThankActivity.this, 2000L, 3);
				countDownTimer.start();

				for (int i = 0; i < rewardsArray.length(); i++) {
					// Every field is read with getString, so an object missing any of the eight
					// keys throws and ends the loop before the adapter is set.
					JSONObject rewardsObj = rewardsArray.getJSONObject(i);
					MyRewardsModel myRewardsModel = new MyRewardsModel(
							rewardsObj.getString("id"),
							rewardsObj.getString("coupon_code"),
							rewardsObj.getString("category"),
							rewardsObj.getString("coupon_expiry_date"),
							rewardsObj.getString("image"),
							rewardsObj.getString("title"),
							rewardsObj.getString("short_description"),
							rewardsObj.getString("description"));
					rewardsList.add(myRewardsModel);
				}

				// The list is assigned straight to the adapter's public field before the adapter
				// is attached.
				rewardsAdapter.myRewardsList = rewardsList;
				rewardsRecyclerView.setAdapter(rewardsAdapter);

			} else {
				// With no coupons only the rewards section is hidden; the celebration image keeps
				// the visibility set in the layout.
				rewardsLayout.setVisibility(View.GONE);
			}

		} catch (JSONException je) {
			je.printStackTrace();
		}
		// The two buttons differ only in the integer given to OrderThankClickListener.
		findViewById(R.id.btnHome).setOnClickListener(new OrderThankClickListener(activity, 0));
		findViewById(R.id.btnOrders).setOnClickListener(new OrderThankClickListener(activity, 1));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow runs the same HomeActivity redirect as the back key.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}
}
