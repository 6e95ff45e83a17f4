/*
 * Shows a Google banner and a Facebook banner above the child post categories taken from the
 * "child" extra. onCreate starts Mobile Ads, loads both banners, and picks the layout manager from
 * "level". It then calls loadSubcategories, and the swipe-refresh and back-button listeners
 * receive the activity. loadSubcategories clears and rebuilds categories from the same extra each
 * time, so a rebuild never shows new data. On success or parse failure alike, it ends by posting
 * DeferredUiRunnable kind 14 on the refresh layout. onDestroy releases the Facebook banner.
 */
package com.cydanix.mishrajitechnical.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.adapter.PostCategoryAdapter;
import com.cydanix.mishrajitechnical.model.PostCategoryModel;

import app.listeners.DeferredUiRunnable;
import app.listeners.DispatchClickListener;
import app.listeners.NoOpAdListener;
import app.listeners.InitializationCompleteListener;
import app.listeners.PostSubcategoryRefreshListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the child post categories passed in the "child" extra: one column when "level" is "3", a
 * two-column grid for any other level.
 */
public class PostSubcategoryActivity extends BaseActivity {

    /**
     * The Facebook banner. The Google banner is only the local adView1 in onCreate.
     */
    public AdView adView;
    public ArrayList categories;
    public ImageView backButton;
    public PostSubcategoryActivity activity;
    public RecyclerView subcategoryRecyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_subcategory);

        // Initialization is started here, and its completion goes to
        // InitializationCompleteListener with kind 17.
        MobileAds.initialize(this, new InitializationCompleteListener(this, 17));
        com.google.android.gms.ads.AdView adView1 = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        // A plain request with no extras, loaded right away.
        adView1.loadAd(adRequest);

        // FB Ad 1
        adView = new AdView(this, "YOUR_FB_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.adViewFb1);
        // The banner is attached to its container before loading, so it has a place to render.
        adContainer.addView(adView);

        NoOpAdListener adListener1 = new NoOpAdListener();
        // The load uses a listener built here with no other reference kept to it.
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener1).build());

        activity = this;
        backButton = findViewById(R.id.back_btn_iv);
        AppCompatTextView titleText = findViewById(R.id.title);
        titleText.setText(getIntent().getStringExtra("category"));
        subcategoryRecyclerView = findViewById(R.id.rv_post);
        swipeRefreshLayout = findViewById(R.id.refreshLayout);
        categories = new ArrayList<>();

        // Only the exact level "3" gives one column. Any other value, e.g. "2", gives a two-column
        // grid. The extra must be present, because equals is called on it.
        if (getIntent().getStringExtra("level").equals("3"))
            subcategoryRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        else
            subcategoryRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        // Refresh goes through a listener that holds this activity.
        swipeRefreshLayout.setOnRefreshListener(new PostSubcategoryRefreshListener(this));
        backButton.setOnClickListener(new DispatchClickListener(this, 7));
        loadSubcategories();
    }

    /**
     * Rebuilds the list from the "child" extra; nothing is fetched from the server.
     */
    public final void loadSubcategories() {
        // Clearing first keeps a second run from appending duplicates to the same list.
        categories.clear();
        try {
            JSONArray jsonArray = new JSONArray(getIntent().getStringExtra("child"));
            JSONObject jsonObject;
            for (int i = 0; i < jsonArray.length(); i++) {
                jsonObject = jsonArray.getJSONObject(i);
                JSONArray childArray = null;
                // Children without "childs" get a null array in their model.
                if (jsonObject.has("childs"))
                    childArray = jsonObject.getJSONArray("childs");
                categories.add(new PostCategoryModel(
                        jsonObject.getString("c_id"),
                        jsonObject.getString("category"),
                        jsonObject.getString("image"),
                        jsonObject.getString("menu"),
                        childArray
                ));
            }
            // An empty child array attaches no adapter at all.
            if (categories.size() > 0) {
                // A new adapter is attached on every successful rebuild, receiving the level as
                // its type.
                subcategoryRecyclerView.setAdapter(new PostCategoryAdapter(activity, categories, getIntent().getStringExtra("level")));
            }
            // post queues the runnable on the UI thread after the current work, so the refresh
            // layout is updated after the list is rebuilt.
            swipeRefreshLayout.post(new DeferredUiRunnable(PostSubcategoryActivity.this, 14));
        } catch (JSONException e) {
            e.printStackTrace();
            // Posted again on failure, so the refresh layout is updated even when parsing throws.
            swipeRefreshLayout.post(new DeferredUiRunnable(PostSubcategoryActivity.this, 14));
        }
    }

    @Override
    public void onDestroy() {
        // The null check covers the case where onCreate stopped before the banner was created.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The home item behaves like the system back button.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
