/*
 * Shows the children of one quiz category as a two-column grid. The title comes from the
 * "category" intent extra, and the children come from the JSON array string in the "child" extra,
 * which is parsed synchronously in onCreate. Each entry becomes a QuizCategoryModel, and the
 * models go to QuizCategoryAdapter together with the "type" extra. Two banners are loaded as well,
 * an AdMob one from the layout and a Facebook one added in code and destroyed in onDestroy.
 */
package com.cydanix.mishrajitechnical.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.adapter.QuizCategoryAdapter;
import com.cydanix.mishrajitechnical.model.QuizCategoryModel;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;

import app.listeners.DispatchClickListener;
import app.listeners.InitializationCompleteListener;
import app.listeners.NoOpAdListener;
import app.listeners.DeferredUiRunnable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuizSubcategoryActivity extends BaseActivity {

    public ImageView backButton;
    /**
     * Raw list holding the QuizCategoryModel objects built from the JSON.
     */
    public ArrayList categories;
    public RecyclerView categoryList;
    /**
     * Self-reference used as the context for the grid's layout manager and adapter.
     */
    public QuizSubcategoryActivity thisActivity;
    public ProgressDialog progressDialog;
    public AppCompatTextView titleView;
    public AdView bannerAdView;

    public SwipeRefreshLayout refreshLayout;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_subcategory);

        MobileAds.initialize(this, new InitializationCompleteListener(this,21));

        com.google.android.gms.ads.AdView adView1 = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView1.loadAd(adRequest);

        // Created in code rather than in the layout, so it must be added to the container before
        // loading; onDestroy releases it.
        bannerAdView = new AdView(this, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.adViewFb1);
        adContainer.addView(bannerAdView);
        NoOpAdListener adListener = new NoOpAdListener();
        bannerAdView.loadAd(bannerAdView.buildLoadAdConfig().withAdListener(adListener).build());

        titleView = findViewById(R.id.title);
        backButton = findViewById(R.id.back_btn_iv);

        titleView.setText(getIntent().getStringExtra("category"));

        thisActivity = this;
        progressDialog = CustomProgressDialog.getProgressDialog(this);

            categories = new ArrayList();

            categoryList = findViewById(R.id.rv_quiz);


        refreshLayout = findViewById(R.id.refreshLayout);

        backButton.setOnClickListener(new DispatchClickListener(this,10));
        // The dialog is shown and dismissed within this same onCreate call, because parsing runs
        // on the UI thread.
        progressDialog.show();
            categories.clear();
                    try{
                        JSONArray jsonArray = new JSONArray(getIntent().getStringExtra("child"));
                        for(int i=0;i<jsonArray.length();i++){
                            JSONObject arrayObj = jsonArray.getJSONObject(i);
                            // Stays null when an entry has no "childs" key; the model receives
                            // null in that case.
                            JSONArray childs = null;

                            if(arrayObj.has("childs"))
                                childs = arrayObj.getJSONArray("childs");

                            // getString throws JSONException if c_id, category, image or menu is
                            // missing, which skips all later entries. The remaining fields get the
                            // fixed values "0", "" and "0".
                            QuizCategoryModel model = new QuizCategoryModel(arrayObj.getString("c_id"),arrayObj.getString("category"),arrayObj.getString("image"),arrayObj.getString("menu"),"0","" ,"0", childs);
                            categories.add(model);
                        }

                        // The adapter is set only when at least one item was parsed; an empty
                        // array leaves the grid without an adapter.
                        if(categories.size()>0){
                            categoryList.setLayoutManager(new GridLayoutManager(thisActivity,2));
                            categoryList.setAdapter(new QuizCategoryAdapter(thisActivity,categories, getIntent().getStringExtra("type")));
                        }

                        // The success and failure paths both dismiss the dialog and post the same
                        // deferred runnable, so the dialog never stays up after a parse error.
                        progressDialog.dismiss();
                        refreshLayout.post(new DeferredUiRunnable(this,17));
                    }catch (JSONException e){
                        e.printStackTrace();
                        progressDialog.dismiss();
                        refreshLayout.post(new DeferredUiRunnable(this,17));
                    }
    }

    @Override
    public void onDestroy() {
        // Releases the Facebook banner before the activity is torn down.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up is routed through onBackPressed, which here just calls the default behaviour.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
