/*
 * Lists the subjects of one course in a two-column grid. onCreate sets up the views, an animated
 * WhatsApp shortcut and a custom back button, then sends the "id" extra as course_id through
 * VolleyApi. CourseSubjectResponseListener receives this activity, so its public fields, such as
 * subjectsList, subjectsRecyclerView and errorText, are what the listener can use to show results.
 * Nothing here fills the list or sets an adapter.
 */
package com.cydanix.mishrajitechnical.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import handlers.BackClickListener;

import helpers.RequestParams;

import app.listeners.CourseSubjectResponseListener;
import app.listeners.WhatsAppClickListener;

import java.util.ArrayList;
import java.util.HashMap;

public class CourseSubjectActivity extends BaseActivity {

	public CourseSubjectActivity activity;

	public ProgressDialog progressDialog;

	public RelativeLayout rootLayout;

	public AppCompatTextView errorText;

	public RecyclerView subjectsRecyclerView;

	public ArrayList subjectsList;

	public ImageView backButton;

	public AppCompatImageView whatsappImage;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_course_subject);

		((AppCompatTextView) findViewById(R.id.txtcategory)).setText("Subjects");

		// The back button is a view in the layout, not the action bar's up item.
		backButton = findViewById(R.id.back_btn_iv);

		activity = CourseSubjectActivity.this;

		progressDialog = CustomProgressDialog.getProgressDialog(activity);

		rootLayout = findViewById(R.id.rlRoot);
		errorText = findViewById(R.id.errorTextView);

		whatsappImage = findViewById(R.id.imgWhatsapp);
		// The WhatsApp image is an animated GIF, so Glide is told to decode it as one.
		Glide.with(CourseSubjectActivity.this).asGif().load(R.drawable.img_whatsapp2).into(whatsappImage);
		whatsappImage.setOnClickListener(new WhatsAppClickListener(activity));

		subjectsList = new ArrayList<>();

		subjectsRecyclerView = findViewById(R.id.rvSubject);
		// Two columns per row.
		subjectsRecyclerView.setLayoutManager(new GridLayoutManager(activity, 2));

		backButton.setOnClickListener(new BackClickListener(CourseSubjectActivity.this, 22));

		// Starts from the base parameters; course_id is added afterwards. A missing "id" extra
		// puts a null value in the HashMap, which allows it.
		HashMap<String, String> params = RequestParams.getParams(progressDialog);
		params.put("course_id", getIntent().getStringExtra("id"));

		// The response goes to CourseSubjectResponseListener, which gets this activity.
		new VolleyApi(CourseSubjectActivity.this, "http://courses.example/crm/mobileapp11/getCourseSubjectList", params, new CourseSubjectResponseListener(activity)).getResponse();

	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Treats the up item the same as the back key.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}
}
