/*
 * Shows course categories from one of two sources. One is a JSON array in the "childs" extra,
 * parsed into CourseCategoryModel items in onCreate. The other is the server request made by
 * loadCategories, whose reply goes to CourseCategoryResultListener. The swipe-refresh listener,
 * the back image and the animated WhatsApp button are each built with this activity. Back returns
 * to HomeActivity rather than the previous screen when "from" is "thank".
 */
package com.cydanix.mishrajitechnical.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.adapter.CourseCategoryAdapter;
import com.cydanix.mishrajitechnical.model.CourseCategoryModel;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;
import com.cydanix.mishrajitechnical.utils.SessionManager;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import handlers.BackClickListener;

import app.listeners.CourseCategoryRefreshListener;
import app.listeners.WhatsappShareClickListener;
import app.listeners.CourseCategoryResultListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseCategoryActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;
    public CourseCategoryActivity activityContext;
    public ProgressDialog progressDialog;
    public DisplayMessage displayMessage;

    public RelativeLayout rootLayout;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView categoryRecycler;
    public ArrayList categoryList;
    public CourseCategoryAdapter categoryAdapter;
    public ImageView backButton;
    public AppCompatImageView whatsappButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_category);

        backButton = findViewById(R.id.back_btn_iv);
        AppCompatTextView toolbarText = findViewById(R.id.title);
        toolbarText.setText(getIntent().getStringExtra("category_name"));

        activityContext = this;
        progressDialog = CustomProgressDialog.getProgressDialog(this);
        displayMessage = new DisplayMessage();
        new SessionManager(activityContext);
        rootLayout = findViewById(R.id.rlRoot);
        refreshLayout = findViewById(R.id.refreshLayout);

        categoryList = new ArrayList<>();
        categoryRecycler = findViewById(R.id.rvCategory);
        categoryRecycler.setNestedScrollingEnabled(false);
        categoryAdapter = new CourseCategoryAdapter(activityContext);

        backButton.setOnClickListener(new BackClickListener(CourseCategoryActivity.this, 19));
        refreshLayout.setOnRefreshListener(new CourseCategoryRefreshListener(CourseCategoryActivity.this));

        // When the extra is present, no request is made. loadCategories fetches from the server
        // only when it is absent.
        if (getIntent().hasExtra("childs")) {
            try {
                JSONArray jsonArray = new JSONArray(getIntent().getStringExtra("childs"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject singleObject = jsonArray.getJSONObject(i);
                    JSONArray subChilds = null;
                    // "childs" is optional for each item and stays null when absent. If it is
                    // present but is not an array, getJSONArray throws.
                    if(singleObject.has("childs")) {
                        subChilds = singleObject.getJSONArray("childs");
                    }
                    // getString throws JSONException if any of these six keys is missing, and the
                    // catch below then ends the whole loop. So with three objects where the second
                    // lacks "price", only the first is in the list and no adapter is attached.
                    CourseCategoryModel courseCategoryModel = new CourseCategoryModel(singleObject.getString("c_id"), singleObject.getString("category"), singleObject.getString("image"), singleObject.getString("description"), singleObject.getString("price"), singleObject.getString("label"), subChilds);
                    categoryList.add(courseCategoryModel);
                }
                // An empty array such as "[]" leaves the recycler without an adapter, so it shows
                // nothing.
                if (categoryList.size() > 0) {
                    // The adapter now holds this same list object, so a later clear in
                    // loadCategories empties the adapter's data too.
                    categoryAdapter.categoryList = categoryList;
                    categoryRecycler.setAdapter(categoryAdapter);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            loadCategories();
        }

        whatsappButton = findViewById(R.id.imgWhatsapp);
        Glide.with(this).asGif().load(R.drawable.img_whatsapp2).into(whatsappButton);
        whatsappButton.setOnClickListener(new WhatsappShareClickListener(CourseCategoryActivity.this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the dialog directly and sends a plain empty map instead of RequestParams.newParams
     * output. The list is cleared and the recycler hidden before the request goes out.
     */
    public final void loadCategories() {
        progressDialog.show();
        categoryList.clear();
        categoryRecycler.setVisibility(View.GONE);
        HashMap<String, String> params = new HashMap<>();
        VolleyApi volleyApi = new VolleyApi(activityContext, "http://portal.example/crm/mobileapp11/getCourseCategory", params, new CourseCategoryResultListener(CourseCategoryActivity.this));
        volleyApi.getResponse();
    }

    @Override
    public void onBackPressed() {
        // hasExtra runs first, so equals is reached only when "from" was supplied. Any other value
        // takes the default back behaviour.
        if(getIntent().hasExtra("from") && getIntent().getStringExtra("from").equals("thank")){
            Intent intent = new Intent(activityContext, HomeActivity.class);
            // finish only marks this activity to close, so the startActivity after it still
            // launches HomeActivity.
            finish();
            startActivity(intent);
        }else {
            super.onBackPressed();
        }
    }
}
