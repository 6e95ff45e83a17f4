/*
 * Shows a single mock-test category in a two-column grid, under an AdMob banner. The category
 * arrives as a JSON string in the intent extra "category". It is parsed into one
 * QuizCategoryModel, and that one-item list is shown through MockCategoryAdapter. If parsing
 * fails, no adapter is attached and the grid stays empty.
 */
package com.cydanix.mishrajitechnical.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.adapter.MockCategoryAdapter;
import com.cydanix.mishrajitechnical.model.QuizCategoryModel;

import handlers.BackClickListener;

import app.listeners.InitializationCompleteListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MockSingleCategoryActivity extends BaseActivity {
    public ImageView backButton;
    public MockSingleCategoryActivity activity;
    public RecyclerView categoryRecyclerView;
    public ArrayList categoryList;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mock_single_category);

        //initialise mobile ad
        MobileAds.initialize(this, new InitializationCompleteListener(this,8));
        AdView mAdView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //back button
        backButton = findViewById(R.id.back_btn_iv);
        ((AppCompatTextView) findViewById(R.id.title)).setText("Mock Test");
        backButton.setOnClickListener(new BackClickListener(this,28));

        //declare
        activity = MockSingleCategoryActivity.this;

        categoryRecyclerView=findViewById(R.id.rvCategory);
        // Two columns, although this screen only ever adds one item.
        categoryRecyclerView.setLayoutManager(new GridLayoutManager(activity,2));

        categoryList=new ArrayList();
        try {
            // Any missing key among c_id, category, image, menu, price, description and is_paid
            // throws JSONException. So does a missing or malformed extra. All of these skip the
            // adapter.
            JSONObject categoryJsonObject=new JSONObject(getIntent().getStringExtra("category"));

            // "childs" is optional; when it is absent, the model gets null for its children.
            JSONArray subcategoryJsonArray=categoryJsonObject.has("childs")?categoryJsonObject.getJSONArray("childs"):null;
            categoryList.add(new QuizCategoryModel(categoryJsonObject.getString("c_id"),
                    categoryJsonObject.getString("category"),
                    categoryJsonObject.getString("image"),
                    categoryJsonObject.getString("menu"),
                    categoryJsonObject.getString("price"),
                    categoryJsonObject.getString("description"),
                    categoryJsonObject.getString("is_paid"),
                    subcategoryJsonArray));


            // In the positions that MockSubcategoryActivity uses for type and level, "1" and "1"
            // are passed here. All the other values are empty strings except the last, which comes
            // from the "coins_1inr" extra.
            MockCategoryAdapter mockCategoryAdapter=new MockCategoryAdapter(activity,categoryList,"1","1","",
                    "","","","","","",getIntent().getStringExtra("coins_1inr"));
            categoryRecyclerView.setAdapter(mockCategoryAdapter);
        } catch (JSONException e) {
            // The error is only printed; the screen stays open with an empty grid.
            e.printStackTrace();
        }
    }

    //handle home button
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
