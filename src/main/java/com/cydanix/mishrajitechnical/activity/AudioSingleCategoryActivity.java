/*
 * Builds a grid holding a single audio category, parsed from the JSON text in the "category" extra
 * and shown through AudioCategoryAdapter with adapter type "1" and the "coins_1inr" extra as coin
 * rate. onCreate parses the object into one AudioCategoryModel and only then attaches the adapter,
 * so a parse failure leaves the grid with no adapter. The back image and the toolbar home item
 * both leave the screen.
 */
package com.cydanix.mishrajitechnical.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.adapter.AudioCategoryAdapter;
import com.cydanix.mishrajitechnical.model.AudioCategoryModel;

import handlers.BackClickListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the one audio category of a home slider, given as a JSON object in the "category" extra.
 */
public class AudioSingleCategoryActivity extends BaseActivity {
    public ImageView backButton;
    public AudioSingleCategoryActivity activity;
    public RecyclerView categoryRecyclerView;
    public ArrayList categoryList;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_single_category);

        //back button
        backButton = findViewById(R.id.back_btn_iv);
        ((AppCompatTextView) findViewById(R.id.title)).setText("Audio");
        backButton.setOnClickListener(new BackClickListener(this, 0));

        //declare
        activity = AudioSingleCategoryActivity.this;

        categoryRecyclerView = findViewById(R.id.rvCategory);
        // Two columns, although the list built below never holds more than one item.
        categoryRecyclerView.setLayoutManager(new GridLayoutManager(activity, 2));

        categoryList = new ArrayList();
        try {
            // Each of the seven keys read below is required. A missing key throws JSONException,
            // which skips the adapter entirely.
            JSONObject categoryJsonObject = new JSONObject(getIntent().getStringExtra("category"));

            // "childs" is optional; without it the model gets null children.
            JSONArray subcategoryJsonArray = categoryJsonObject.has("childs") ? categoryJsonObject.getJSONArray("childs") : null;
            // On Android's org.json, getString turns numbers and JSON null into text, so a null
            // "is_paid" reaches the model as the string "null".
            categoryList.add(new AudioCategoryModel(categoryJsonObject.getString("c_id"),
                    categoryJsonObject.getString("category"),
                    categoryJsonObject.getString("image"),
                    categoryJsonObject.getString("menu"),
                    categoryJsonObject.getString("price"),
                    categoryJsonObject.getString("description"),
                    categoryJsonObject.getString("is_paid"),
                    subcategoryJsonArray));

            // Type "1", as on the category screen: a tap opens the detail screen or login.
            AudioCategoryAdapter audioCategoryAdapter = new AudioCategoryAdapter(activity, categoryList, "1",
                    "", "", "", "", "", "", "", getIntent().getStringExtra("coins_1inr"));
            categoryRecyclerView.setAdapter(audioCategoryAdapter);
        } catch (JSONException e) {
            // Printing the trace is the only handling, so the screen stays open with an empty
            // grid.
            e.printStackTrace();
        }
    }

    //handle home button
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes back, and the call still falls through to the base class, whose result is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
