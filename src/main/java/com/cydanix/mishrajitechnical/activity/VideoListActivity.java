/*
 * Lists videos from one of three sources chosen by intent extras: a category (c_id), a type, or
 * the saved videos kept in the local Database as bookmarks of type "6". onCreate sets the heading
 * and either requests the list or, when nothing is saved, shows an error instead. loadVideos
 * repeats the same extra precedence to build its request parameters and hands the response to a
 * VideoListResultListener. Search and pull-to-refresh are delegated to listener objects built with
 * this activity, and the adapter is redrawn when the user returns to this screen.
 */
package com.cydanix.mishrajitechnical.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.adapter.VideoListAdapter;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.Database;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import app.listeners.DispatchClickListener;
import app.listeners.VideoListResultListener;
import app.listeners.VideoRefreshListener;
import app.listeners.VideoSearchListener;

import java.util.ArrayList;
import java.util.HashMap;

public class VideoListActivity extends BaseActivity {

    public VideoListActivity activity;

    public ProgressDialog progressDialog;
    public AppCompatTextView categoryTextView;
    public ImageView backButton;
    public SearchView searchView;
    public SwipeRefreshLayout refreshLayout;
    public AppCompatTextView errorTextView;
    public RecyclerView videoRecyclerView;

    public ArrayList videoList;
    public VideoListAdapter adapter;

    public Database database;

    public static final int defaultFlag = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);

        activity = VideoListActivity.this;

        progressDialog = CustomProgressDialog.getProgressDialog(this);
        database = new Database(activity);

        categoryTextView = findViewById(R.id.test_category_tv);
        backButton = findViewById(R.id.back_btn_iv);
        refreshLayout = findViewById(R.id.refreshLayout);
        errorTextView = findViewById(R.id.errorTextView);
        videoRecyclerView = findViewById(R.id.rvVideos);

        videoList = new ArrayList();

        videoRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

        searchView = findViewById(R.id.search);
        searchView.setOnQueryTextListener(new VideoSearchListener(this));

        // Extras are tested in a fixed order: an intent carrying both c_id and type is treated as
        // a category list, and one carrying neither shows saved videos; loadVideos keeps the same
        // order.
        if (getIntent().hasExtra("c_id")) {
            categoryTextView.setText("Videos");
            loadVideos();
        } else if (getIntent().hasExtra("type")) {
            categoryTextView.setText("Video Tutorial");
            loadVideos();
        } else {
            categoryTextView.setText("Saved Videos");

            // bookmarks of type "6" hold the saved videos
            if (database.getItemBookmark("6").equals("")) {
                showError("No Saved Video Found");
                videoRecyclerView.setVisibility(View.GONE);
            } else {
                loadVideos();
            }
        }

        refreshLayout.setOnRefreshListener(new VideoRefreshListener(this));

        backButton.setOnClickListener(new DispatchClickListener(this, 15));
    }

    @Override
    public void onRestart() {
        super.onRestart();

        // adapter is not assigned in this class, so it may still be null here; when it exists, its
        // rows are redrawn with the current data each time the activity restarts.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar Up item is handled like Back, and the call still falls through to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    public final void loadVideos() {
        // Shown before the request starts; this class does not dismiss it itself.
        progressDialog.show();
        videoList.clear();

        HashMap<String, String> params = new HashMap<>();

        if (getIntent().hasExtra("c_id")) {
            params.put("c_id", getIntent().getStringExtra("c_id"));

            if (getIntent().getStringExtra("category").equals("")) {
                params.put("category", "");
            }
        } else if (getIntent().hasExtra("type")) {
            params.put("type", getIntent().getStringExtra("type"));
        } else {
            // For saved videos the whole bookmark string read from the database is sent as
            // video_id.
            params.put("video_id", database.getItemBookmark("6"));
        }

        VolleyApi volleyApi = new VolleyApi(
                activity,
                "https://edu-portal.example/crm/mobileapp11/getVideoList",
                params,
                new VideoListResultListener(this)
        );
        volleyApi.getResponse();
    }

    public final void showError(String errorMessage) {
        // Nothing in this class hides the text again once it is shown.
        errorTextView.setVisibility(View.VISIBLE);
        errorTextView.setText(errorMessage);
    }
}
