/*
 * Lists the courses of one category named in the Intent. onCreate sets the title from
 * category_name and creates the progress dialog, list and adapter. fetchCourses then posts
 * category_id to the course-list endpoint, and CourseListResultListener handles the reply.
 * Pull-to-refresh and the WhatsApp GIF each get their own listener, which receives this activity.
 */
package com.cydanix.mishrajitechnical.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import helpers.RequestParams;

import com.bumptech.glide.Glide;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.adapter.CourseListAdapter;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;
import com.cydanix.mishrajitechnical.utils.SessionManager;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import handlers.BackClickListener;

import app.listeners.CourseListRefreshListener;
import app.listeners.CourseListWhatsappListener;
import app.listeners.CourseListResultListener;

import java.util.ArrayList;
import java.util.HashMap;

public class CourseListActivity extends BaseActivity {

    public final static int DEFAULT_VALUE = 0;
    public CourseListActivity listContext;
    public ProgressDialog progressDialog;
    public DisplayMessage displayMessage;

    public RelativeLayout rootLayout;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView courseRecyclerView;
    /**
     * A raw ArrayList, created empty in onCreate before the first fetch.
     */
    public ArrayList courseList;
    public CourseListAdapter courseAdapter;

    public AppCompatImageView whatsappImage;

    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_list);

        listContext = this;
        SessionManager sessionManager = new SessionManager(this);
        backButton=findViewById(R.id.back_btn_iv);
        AppCompatTextView tx_toolbar = findViewById(R.id.title);
        tx_toolbar.setText(getIntent().getStringExtra("category_name"));

        // A click on the back arrow goes to a BackClickListener with tag 20.
        backButton.setOnClickListener(new BackClickListener(this, 20));
        progressDialog = CustomProgressDialog.getProgressDialog(listContext);
        displayMessage = new DisplayMessage();

        rootLayout = findViewById(R.id.rlRoot);
        refreshLayout = findViewById(R.id.refreshLayout);
        courseList = new ArrayList();
        courseRecyclerView = findViewById(R.id.rvCourseList);
        // Turns off nested scrolling, so the list does not take part in nested scrolling with its
        // parent.
        courseRecyclerView.setNestedScrollingEnabled(false);
        courseAdapter = new CourseListAdapter(listContext);

        // The first fetch runs in onCreate only after progressDialog exists, because the request
        // parameters are built with it.
        fetchCourses();

        refreshLayout.setOnRefreshListener(new CourseListRefreshListener(this));

        whatsappImage = findViewById(R.id.imgWhatsapp);
        Glide.with(this).asGif().load(R.drawable.img_whatsapp2).into(whatsappImage);
        whatsappImage.setOnClickListener(new CourseListWhatsappListener(this));

    }

    /**
     * Each call sends one request with the category_id extra. The method is public, so code
     * holding this activity can request the list again.
     */
    public final void fetchCourses() {
        HashMap<String, String> courseParams = RequestParams.create(progressDialog);
        courseParams.put("category_id", getIntent().getStringExtra("category_id"));
        VolleyApi courseVolley = new VolleyApi(listContext, "http://courses.example/crm/mobileapp11/getCourseList", courseParams, new CourseListResultListener(this));
        courseVolley.getResponse();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts as back, and the call still falls through to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
