/*
 * Shows the subcategories of an e-book category in a two-column grid with two banner ads. onCreate
 * initialises MobileAds, loads a Google banner from the layout and adds a com.facebook.ads banner
 * to a container. It then binds the views and calls loadSubcategories. loadSubcategories parses
 * the "child" intent extra into EbookCategoryModel entries and passes the "level", "description"
 * and "coins_1inr" extras through to EbookCategoryAdapter. Pull-to-refresh goes to
 * EbookRefreshListener2, and onDestroy releases the com.facebook.ads banner.
 */
package com.cydanix.mishrajitechnical.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.adapter.EbookCategoryAdapter;
import com.cydanix.mishrajitechnical.model.EbookCategoryModel;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;

import handlers.BackClickListener;

import app.listeners.DeferredUiRunnable;
import app.listeners.EbookRefreshListener2;
import app.listeners.EbookWhatsappClickListener;
import app.listeners.InitializationCompleteListener;
import app.listeners.NoOpAdListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EbookSubcategoryActivity extends BaseActivity {

    public EbookSubcategoryActivity activity;

    public static final int DEFAULT_LEVEL = 0;

    public ImageView backButton;

    public ArrayList subcategories;

    public ProgressDialog progressDialog;

    public RecyclerView subcategoryRecycler;

    public SwipeRefreshLayout refreshLayout;

    public RelativeLayout rootLayout;

    public AppCompatImageView whatsappButton;

    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ebook_subcategory);

        MobileAds.initialize(this, new InitializationCompleteListener(this, 4));

        com.google.android.gms.ads.AdView adView1 = findViewById(R.id.adView1);
        adView1.loadAd(new AdRequest.Builder().build());

        // This banner is built in code at a fixed 50 dp height rather than declared in the layout.
        // It is therefore added to the adViewFb1 container by hand and destroyed in onDestroy.
        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.adViewFb1);
        adContainer.addView(adView);
        NoOpAdListener adListener = new NoOpAdListener();
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());

        activity = this;

        // Created before loadSubcategories runs, since that method both shows and dismisses it.
        progressDialog = CustomProgressDialog.getProgressDialog(activity);

        backButton = findViewById(R.id.back_btn_iv);
        rootLayout = findViewById(R.id.rlRoot);

        AppCompatTextView title = findViewById(R.id.title);
        title.setText(getIntent().getStringExtra("category"));

        subcategoryRecycler = findViewById(R.id.rv_ebook);
        refreshLayout = findViewById(R.id.refreshLayout);

        subcategories = new ArrayList<EbookCategoryModel>();

        refreshLayout.setOnRefreshListener(new EbookRefreshListener2(activity));

        backButton.setOnClickListener(new BackClickListener(this, 26));

        // Called after progressDialog, refreshLayout and the recycler are bound, because it uses
        // all three; the image button bound below is not needed by it.
        loadSubcategories();

        whatsappButton = findViewById(R.id.imgWhatsapp);
        Glide.with(this).asGif().load(R.drawable.img_whatsapp2).into(whatsappButton);

        whatsappButton.setOnClickListener(new EbookWhatsappClickListener(activity));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Builds the list only from the intent extras with no network call, so calling it again
     * rebuilds the same list. The dialog is dismissed and DeferredUiRunnable is posted to
     * refreshLayout on both the success path and the JSONException path.
     */
    public final void loadSubcategories(){
        progressDialog.show();

        // Cleared first so that a repeated call does not append a second copy of every entry.
        subcategories.clear();

        try{
            JSONObject subcategoryObject;
            JSONArray subcategoryArray = new JSONArray(getIntent().getStringExtra("child"));
            // Unlike the coupon loop in EbookOrderThankActivity, there is no per-item catch. One
            // entry missing a required key ends the loop, keeps the entries already added and
            // skips the adapter setup.
            for (int i = 0; i < subcategoryArray.length(); i++){
                subcategoryObject = subcategoryArray.getJSONObject(i);
                JSONArray childArray = subcategoryObject.has("childs") ? subcategoryObject.getJSONArray("childs") : null;
                EbookCategoryModel ebookCategoryModel = new EbookCategoryModel(
                        subcategoryObject.getString("image"),
                        subcategoryObject.getString("category"),
                        subcategoryObject.getString("c_id"),
                        subcategoryObject.getString("price"),
                        subcategoryObject.getString("parent"),
                        subcategoryObject.getString("description"),
                        childArray);

                subcategories.add(ebookCategoryModel);
            }

            // An empty array sets neither a layout manager nor an adapter, so the grid shows
            // nothing.
            if (subcategories.size() > 0){
                subcategoryRecycler.setLayoutManager(new GridLayoutManager(activity, 2));
                subcategoryRecycler.setAdapter(new EbookCategoryAdapter(activity,
                        subcategories,
                        getIntent().getStringExtra("level"),
                        getIntent().getStringExtra("description"),
                        getIntent().getStringExtra("coins_1inr")));
            }

            progressDialog.dismiss();
            // post queues the runnable on the view's message queue, so it runs later on the UI
            // thread, after this method returns.
            refreshLayout.post(new DeferredUiRunnable(this, 4));
        } catch (JSONException e){
            e.printStackTrace();
            refreshLayout.post(new DeferredUiRunnable(this, 4));
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the code-built banner before super.onDestroy runs.
        if (adView != null){
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
