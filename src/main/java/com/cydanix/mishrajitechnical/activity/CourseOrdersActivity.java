/*
 * Lists the user's course orders. onCreate sets up the views, an empty list and an adapter, then
 * sends a request through VolleyApi with parameters from RequestParams. CourseOrdersResultListener
 * receives the response together with this activity, so the public fields (ordersList,
 * courseListAdapter, emptyOrdersText, rootLayout) are what it can reach. Nothing in this class
 * fills the list or attaches the adapter, so the screen has no orders until the listener acts.
 */
package com.cydanix.mishrajitechnical.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import helpers.RequestParams;

import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.adapter.CourseListAdapter;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;
import com.cydanix.mishrajitechnical.utils.SessionManager;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import app.listeners.CourseOrdersResultListener;

import java.util.ArrayList;
import java.util.HashMap;

public class CourseOrdersActivity extends BaseActivity {

	public CourseOrdersActivity activity;

	public ProgressDialog progressDialog;

	public DisplayMessage displayMessage;

	public RelativeLayout rootLayout;

	public RecyclerView ordersRecyclerView;

	public ArrayList ordersList;

	public CourseListAdapter courseListAdapter;

	public AppCompatTextView emptyOrdersText;



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_course_orders);

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		getSupportActionBar().setTitle("Course Orders");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		activity = CourseOrdersActivity.this;

		progressDialog = CustomProgressDialog.getProgressDialog(activity);
		displayMessage = new DisplayMessage();
		// The SessionManager instance is discarded; only its construction with this context runs.
		new SessionManager(activity);

		rootLayout = findViewById(R.id.rlRoot);
		emptyOrdersText = findViewById(R.id.txtEmptyOrders);

		// Raw ArrayList, left empty here.
		ordersList = new ArrayList<>();

		ordersRecyclerView = findViewById(R.id.rvOrders);
		ordersRecyclerView.setNestedScrollingEnabled(false);

		courseListAdapter = new CourseListAdapter(activity);

		// Base request parameters come from RequestParams, which is also given the progress
		// dialog.
		HashMap<String, String> params = RequestParams.getParams(progressDialog);

		// The response goes to CourseOrdersResultListener, which gets this activity so it can
		// reach the public fields above.
		new VolleyApi(activity, "http://courses.example/crm/mobileapp11/getCourseOrders", params, new CourseOrdersResultListener(activity)).getResponse();

	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar up arrow acts like the back key.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

}
