/*
 * Shows a single e-book category in a two-column grid. onCreate parses the "category" intent extra
 * as one JSON object and wraps it in an EbookCategoryModel. It then gives a one-element list to
 * EbookCategoryAdapter along with the "coins_1inr" extra. The back image has its own
 * BackClickListener.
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
import com.cydanix.mishrajitechnical.adapter.EbookCategoryAdapter;
import com.cydanix.mishrajitechnical.model.EbookCategoryModel;

import handlers.BackClickListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EbookSingleCategoryActivity extends BaseActivity {

    public EbookSingleCategoryActivity activity;

    public ImageView backButton;

    public RecyclerView categoryRecycler;

    public ArrayList categories;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ebook_single_category);

        backButton = findViewById(R.id.back_btn_iv);
        AppCompatTextView title = findViewById(R.id.title);
        title.setText("E-book");

        activity = this;

        categoryRecycler = (RecyclerView) findViewById(R.id.rvCategory);

        GridLayoutManager layoutManager = new GridLayoutManager(EbookSingleCategoryActivity.this, 2);
        categoryRecycler.setLayoutManager(layoutManager);

        categories = new ArrayList<EbookCategoryModel>();

        backButton.setOnClickListener(new BackClickListener(this, 25));

        try {
            // The keys image, category, c_id, price, parent and description are required. A
            // missing key or a malformed string throws JSONException, which is caught below, and
            // the grid is left without an adapter.
            JSONObject categoryObject = new JSONObject(getIntent().getStringExtra("category"));
            // Only "childs" is optional; when it is absent, the model receives null instead of an
            // array.
            JSONArray childArray = categoryObject.has("childs") ? categoryObject.getJSONArray("childs") : null;
            EbookCategoryModel ebookCategoryModel = new EbookCategoryModel(
                    categoryObject.getString("image"),
                    categoryObject.getString("category"),
                    categoryObject.getString("c_id"),
                    categoryObject.getString("price"),
                    categoryObject.getString("parent"),
                    categoryObject.getString("description"),
                    childArray);

            categories.add(ebookCategoryModel);

            // The fixed "1" and empty string sit where EbookSubcategoryActivity passes its "level"
            // and "description" extras.
            EbookCategoryAdapter adapter = new EbookCategoryAdapter(
                    activity, categories,
                    "1", "",
                    getIntent().getStringExtra("coins_1inr"));
            categoryRecycler.setAdapter(adapter);
        } catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up-arrow id falls back to the default back step; the back image is handled by its
        // own listener instead.
        if (item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
