/*
 * Lists the audio items of one category and decides which purchase button to show. loadAudioList
 * posts the "category_id" extra through VolleyApi and hands the response to
 * AudioListResultListener. The search, refresh, cart and click listeners each receive this
 * activity and work through its public fields. Payment-button state comes from intent extras plus
 * the local Database. Both the buttons and the list are recomputed in onRestart, so state that
 * changed while the screen was stopped shows up when the user returns.
 */
package com.cydanix.mishrajitechnical.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.util.Util;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.adapter.AudioListAdapter;
import com.cydanix.mishrajitechnical.model.AudioListModel;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.Database;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import app.listeners.AudioSearchQueryListener;
import app.listeners.AudioListClickListener;
import app.listeners.AudioListCartListener;
import app.listeners.AudioListRefreshListener;
import app.listeners.AudioListResultListener;

import java.util.ArrayList;
import java.util.HashMap;

public class AudioListActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public AudioListActivity activity;
    public Database database;
    public ProgressDialog progressDialog;
    public AppCompatTextView categoryText;
    public ImageView backButton;
    public SearchView searchView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public AppCompatTextView errorText;
    public RecyclerView audioRecyclerView;
    /**
     * Raw lists that are meant to hold AudioListModel items; each load empties both before the
     * request goes out.
     */
    public ArrayList audioList;
    public ArrayList searchResults;
    /**
     * Not assigned in this class; onStop and onPause check it for null before touching it.
     */
    public AudioListAdapter adapter;
    public AppCompatButton addPaySubcategoryButton;
    public AppCompatButton paySubcategoryButton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_list);

        // Keeps the display awake while the list is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        this.activity = this;
        this.progressDialog = CustomProgressDialog.getProgressDialog(this);
        // The database must exist before updatePaymentButtons runs below, because that method
        // queries it.
        this.database = new Database(activity);

        categoryText = (AppCompatTextView)findViewById(R.id.category_tv);
        backButton = (ImageView) findViewById(R.id.back_btn_iv);

        categoryText.setText(getIntent().getStringExtra("category"));

        swipeRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.refreshLayout);
        errorText = (AppCompatTextView)findViewById(R.id.errorTextView);
        addPaySubcategoryButton = findViewById(R.id.btnAddPaySubcategory);
        paySubcategoryButton = findViewById(R.id.btnPaySubcategory);

        // This call needs the two payment buttons found just above; it must come after those
        // lookups.
        updatePaymentButtons();

        audioRecyclerView = (RecyclerView)findViewById(R.id.rvAudio);
        audioList = new ArrayList<AudioListModel>();
        searchResults = new ArrayList<AudioListModel>();

        audioRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

        searchView = (SearchView) findViewById(R.id.search);
        searchView.setOnQueryTextListener(new AudioSearchQueryListener(this));

        paySubcategoryButton.setOnClickListener(new AudioListClickListener(this,0));
        addPaySubcategoryButton.setOnClickListener(new AudioListCartListener(this));

        // Runs only after the lists and layout manager exist, so the result listener has somewhere
        // to put items.
        loadAudioList();

        swipeRefreshLayout.setOnRefreshListener(new AudioListRefreshListener(this));
        backButton.setOnClickListener(new AudioListClickListener(this,1));
    }
    public final void loadAudioList() {
        // Stops any playback started from the player screen before reloading. When no player
        // exists, this call only resets the static play flag.
        AudioPlayerNewActivity.releaseExoPlayer();

        progressDialog.show();

        // Both lists are cleared before the request, so a refresh or restart never appends to
        // stale items.
        audioList.clear();
        searchResults.clear();

        HashMap<String, String> urlParas = new HashMap<>();
        urlParas.put("category_id", getIntent().getStringExtra("category_id"));

        VolleyApi volleyApi = new VolleyApi(activity, "http://learning-app.example/crm/mobileapp11/getAudioList", urlParas, new AudioListResultListener(this));
        volleyApi.getResponse();
    }

    /**
     * Acts only when a "main_cat_id" extra is present and "subcat_is_paid" is the literal string
     * "null"; otherwise both buttons keep their layout visibility. A price of "0" hides both
     * buttons. A subcategory not yet in the database shows the unlock button; for example, price
     * "199" gives "Unlock all audio in ₹ 199". A subcategory already in the database shows only
     * the pay button.
     */
    public final void updatePaymentButtons() {
        if(getIntent().hasExtra("main_cat_id")
                && getIntent().getStringExtra("subcat_is_paid").equals("null")) {
            if(getIntent().getStringExtra("subcat_price").equals("0")) {
                paySubcategoryButton.setVisibility(View.GONE);
                addPaySubcategoryButton.setVisibility(View.GONE);
            }else if(!database.existsAudioCat(getIntent().getStringExtra("subcat_id"))) {
                addPaySubcategoryButton.setText("Unlock all audio in \u20b9 "
                        + getIntent().getStringExtra("subcat_price"));
                paySubcategoryButton.setVisibility(View.GONE);
                addPaySubcategoryButton.setVisibility(View.VISIBLE);

            }else {
                paySubcategoryButton.setVisibility(View.VISIBLE);
                addPaySubcategoryButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The toolbar home arrow maps to back navigation, and then the superclass handler
            // still runs.
            case android.R.id.home:
                /** Call when home btn is clicked */
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRestart() {
        super.onRestart();

        // Payment state is checked again before the list reloads, so a subcategory recorded in the
        // database while the screen was stopped switches the visible button.
        updatePaymentButtons();
        loadAudioList();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (adapter != null) {
            int sdkInt = Util.SDK_INT;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            int sdkInt = Util.SDK_INT;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
