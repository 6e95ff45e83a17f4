/*
 * Shows a two-column grid of categories parsed from the JSON array in the "category" intent extra.
 * Each object becomes a SingleCategoryModel, and the list goes to SingleCategoryAdapter along with
 * the "menu" extra. Mobile Ads is initialised with InitializationCompleteListener code 22 and a
 * banner is loaded. The back image is wired to DispatchClickListener code 11.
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
import com.cydanix.mishrajitechnical.adapter.SingleCategoryAdapter;
import com.cydanix.mishrajitechnical.model.SingleCategoryModel;

import app.listeners.DispatchClickListener;
import app.listeners.InitializationCompleteListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SingleCategoryActivity extends BaseActivity {
    public SingleCategoryActivity activity;
    public RecyclerView recyclerView;
    public ArrayList<SingleCategoryModel> categories;
    public String menu;
    public ImageView backBtn;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_category);
        MobileAds.initialize(this, new InitializationCompleteListener(this,22));

        AdView adView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        activity=SingleCategoryActivity.this;
      
        backBtn = findViewById(R.id.back_btn_iv);
        AppCompatTextView title =  findViewById(R.id.title);
        title.setText("Quiz Portal");
        recyclerView=findViewById(R.id.rvCategory);
        // The grid has a span count of 2, so categories fill rows of two.
        recyclerView.setLayoutManager(new GridLayoutManager(activity,2));
        categories=new ArrayList<>();
        menu=getIntent().getStringExtra("menu");
        backBtn.setOnClickListener(new DispatchClickListener(this,11));
        try {
            // Every element must be an object with "c_id", "category", "image" and "menu" string
            // fields. The model's fifth argument is always null here.
            JSONArray array=new JSONArray(getIntent().getStringExtra("category"));
            for (int i = 0; i < array.length(); i++) {

                JSONObject object = array.getJSONObject(i);
                SingleCategoryModel c = new SingleCategoryModel(object.getString("c_id"),object.getString("category"),object.getString("image"),object.getString("menu"),null);
                categories.add(c);
            }
            // The adapter is attached only after the whole array parses. A JSONException at any
            // element skips this, and the grid stays empty even for the elements parsed before it.
            SingleCategoryAdapter adapter=new SingleCategoryAdapter(activity,categories,menu);
            recyclerView.setAdapter(adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();

        }
        return super.onOptionsItemSelected(item);

    }
}
