/*
 * Shows a list of child categories built from a JSON array passed in the launching Intent, with a
 * Google banner and an Audience Network banner above it. onCreate reads the "child" extra and
 * turns each entry into a VideoCategoryModel. It then hands the list to VideoCategoryAdapter
 * together with the "level" extra, which also picks a one-column list for "3" and a two-column
 * grid for any other value. The Audience Network banner is kept in a field so onDestroy can
 * destroy it.
 */
package com.cydanix.mishrajitechnical.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.adapter.VideoCategoryAdapter;
import com.cydanix.mishrajitechnical.model.VideoCategoryModel;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;

import app.listeners.DispatchClickListener;
import app.listeners.InitializationCompleteListener;
import app.listeners.NoOpAdListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoSubcategoryActivity extends BaseActivity {

    /**
     * Holds this same instance; it is the context given to the progress dialog helper, the layout
     * managers and the adapter.
     */
    public VideoSubcategoryActivity activity;
    public RecyclerView categoryRecyclerView;
    /**
     * Raw list that receives VideoCategoryModel entries in the order they appear in the JSON; it
     * is read only when the adapter is built.
     */
    public ArrayList categories;
    /**
     * Kept as a field, not a local, because onDestroy needs it after onCreate has returned.
     */
    public AdView fbAdView;
    public ImageView backButton;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_subcategory);

        MobileAds.initialize(VideoSubcategoryActivity.this, new InitializationCompleteListener(this,24));

        com.google.android.gms.ads.AdView mAdView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        fbAdView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.adViewFb1);
        adContainer.addView(fbAdView);
        // The no-op listener means a failed banner load leaves the container empty with no
        // callback to react to it.
        fbAdView.loadAd(fbAdView.buildLoadAdConfig().withAdListener(new NoOpAdListener()).build());

        backButton = findViewById(R.id.back_btn_iv);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("category"));

        activity = this;

        CustomProgressDialog.getProgressDialog(activity);

        categories = new ArrayList();

        AppCompatTextView errorTextView = findViewById(R.id.errorTextView);

        categoryRecyclerView = (RecyclerView) findViewById(R.id.rvCategory);
        categoryRecyclerView.setNestedScrollingEnabled(false);
        // The "level" extra must be present, because calling equals on a missing extra throws; the
        // same value is passed to the adapter further down.
        if (getIntent().getStringExtra("level").equals("3")) {
            categoryRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        } else {
            // Two cells per row, so for example five categories fill three rows, and the last row
            // holds one cell.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
            categoryRecyclerView.setLayoutManager(gridLayoutManager);
        }

        String type = getIntent().getStringExtra("type");
        backButton.setOnClickListener(new DispatchClickListener(this, 17));

        try {
            // A "child" extra that does not parse as a JSON array lands in the outer catch, so the
            // list stays empty and no adapter is set.
            JSONArray array = new JSONArray(getIntent().getStringExtra("child"));

            for (int i = 0; i < array.length(); i++) {
                // An entry that lacks a required key is skipped and the other entries are still
                // listed.
                try {
                    JSONObject child = array.getJSONObject(i);
                    // "childs" is optional; when it is absent the model receives null instead of a
                    // nested array.
                    JSONArray child_array = null;
                    if (child.has("childs")) {
                        child_array = child.getJSONArray("childs");
                    }
                    // org.json's getString turns non-string values into text, so a numeric c_id
                    // such as 12 reaches the model as "12".
                    VideoCategoryModel c_model = new VideoCategoryModel(
                            child.getString("c_id"),
                            child.getString("category"),
                            child.getString("image"),
                            child.getString("menu"),
                            child_array
                    );

                    categories.add(c_model);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // With no parsed entries the RecyclerView is left without an adapter and shows
            // nothing.
            if (categories.size() > 0) {
                VideoCategoryAdapter categoryAdapter = new VideoCategoryAdapter(
                        activity,
                        categories,
                        getIntent().getStringExtra("level")
                );
                categoryRecyclerView.setAdapter(categoryAdapter);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the Audience Network banner before the activity's own teardown runs.
        if (fbAdView != null) {
            fbAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back key, and the item is still passed on to
        // super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
