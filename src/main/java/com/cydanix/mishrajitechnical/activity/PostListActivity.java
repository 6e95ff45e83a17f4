/*
 * Lists the posts of one category, chosen by the "c_id" extra, with a search box and
 * pull-to-refresh, following the same steps as the PDF list screen. loadPosts shows the progress
 * dialog, empties postList and sends the category id to the getPostList endpoint, and
 * PostListResponseListener handles the reply with this activity. The search and refresh listeners
 * also receive this activity. postAdapter is not assigned in this class.
 */
package com.cydanix.mishrajitechnical.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.adapter.PostListAdapter;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import app.listeners.DispatchClickListener;
import app.listeners.PostListRefreshListener;
import app.listeners.PostListResponseListener;
import app.listeners.PostSearchListener;

import java.util.ArrayList;
import java.util.HashMap;

public class PostListActivity extends BaseActivity {


    public ImageView backButton;
    public AppCompatTextView titleText, noDataText, errorText;
    public PostListActivity activity;
    public SearchView searchView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView postRecyclerView;
    public PostListAdapter postAdapter;
    /**
     * Cleared at the start of each load, before any reply arrives.
     */
    public ArrayList postList;
    public static final int DEFAULT_VALUE = 0;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_list);

        activity = this;
        progressDialog = CustomProgressDialog.getProgressDialog(activity);
        titleText = findViewById(R.id.test_category_tv);
        titleText.setText("Posts");
        backButton = findViewById(R.id.back_btn_iv);
        swipeRefreshLayout = findViewById(R.id.refreshLayout);
        errorText = findViewById(R.id.errorTextView);
        noDataText = findViewById(R.id.no_data);
        postRecyclerView = findViewById(R.id.rvPost);
        postList = new ArrayList<>();
        postRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

        searchView = (SearchView) findViewById(R.id.search);
        searchView.setOnQueryTextListener(new PostSearchListener(PostListActivity.this));
        // The first load runs once the list and the dialog exist, before the refresh and back
        // listeners are attached.
        loadPosts();
        swipeRefreshLayout.setOnRefreshListener(new PostListRefreshListener(this));
        backButton.setOnClickListener(new DispatchClickListener(this, 6));
    }

    public final void loadPosts() {
        // The dialog is shown here; hiding it is left to the reply handling.
        progressDialog.show();
        postList.clear();
        HashMap<String,String> params = new HashMap<>();
        // If the "c_id" extra is missing, a null value goes into the map.
        params.put("c_id", getIntent().getStringExtra("c_id"));
        // The "category" extra must be non-null because equals is called on it. A "category" key,
        // with an empty value, is added only when that extra is empty; otherwise only c_id is
        // sent.
        if (getIntent().getStringExtra("category").equals(""))
            params.put("category", "");
        new VolleyApi(activity, "http://learning-app.example/crm/mobileapp11/getPostList", params, new PostListResponseListener(PostListActivity.this)).getResponse();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // On this screen the up arrow also calls finish() right after onBackPressed, and then
            // still returns the superclass result.
            onBackPressed();
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
