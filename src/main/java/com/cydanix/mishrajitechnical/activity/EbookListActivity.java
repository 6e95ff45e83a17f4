/*
 * Lists the ebooks of one category in a two-column grid. loadEbookList clears the current list and
 * posts the "c_id", "amount" and "category" extras to getEbookList; EbookListResponseListener
 * handles the reply. setupBadge decides which buy buttons show, using purchaseCount,
 * singleEbookFlag and the ebook count stored in Database. onRestart refreshes the adapter and the
 * buttons when the user comes back. Search, pull to refresh, back and the two pay buttons are
 * handled by listener classes, each given this activity.
 */
package com.cydanix.mishrajitechnical.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.adapter.EbookListAdapter;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.Database;
import com.cydanix.mishrajitechnical.utils.SessionManager;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import app.listeners.EbookRefreshListener;
import app.listeners.EbookCheckoutClickListener;
import app.listeners.EbookUnlockClickListener;
import app.listeners.EbookListResponseListener;
import app.listeners.EbookWhatsAppClickListener;
import app.listeners.SearchQueryListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

public class EbookListActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public EbookListActivity activity;

    public ProgressDialog progressDialog;
    public Database database;

    public RelativeLayout rlRoot;

    public AppCompatTextView categoryTitleText;
    public ImageView backButton;
    public SearchView searchView;

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView ebookRecyclerView;
    public EbookListAdapter ebookAdapter;

    public AppCompatTextView noDataText, noServerText;
    /**
     * A raw ArrayList, so its element type is not checked at compile time. It is emptied on every
     * reload.
     */
    public ArrayList ebookList;
    public JSONArray ebookJsonArray;

    public LinearLayout buyLayout;
    public AppCompatButton payCategoryButton;
    public AppCompatButton payEbookButton;

    public AppCompatImageView whatsappButton;

    /**
     * These flags are compared as strings. With the defaults ("0"), setupBadge hides the whole buy
     * bar until other code changes purchaseCount.
     */
    public String selectedAmount = "0";
    public String purchaseCount = "0";
    public String singleEbookFlag = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ebook_list);

        activity = this;
        progressDialog = CustomProgressDialog.getProgressDialog(this);
        database = new Database(activity);
        new SessionManager(activity);

        rlRoot = findViewById(R.id.rlRoot);

        whatsappButton = findViewById(R.id.imgWhatsapp);
        Glide.with(this).asGif().load(R.drawable.img_whatsapp2).into(whatsappButton);
        whatsappButton.setOnClickListener(new EbookWhatsAppClickListener(this));

        categoryTitleText = findViewById(R.id.test_category_tv);
        backButton = findViewById(R.id.back_btn_iv);

        refreshLayout = findViewById(R.id.refreshLayout);
        noDataText = findViewById(R.id.no_data);
        noServerText = findViewById(R.id.no_server);

        ebookRecyclerView = findViewById(R.id.rv_ebook_list);
        ebookList = new ArrayList();
        // The grid shows two ebooks per row.
        ebookRecyclerView.setLayoutManager(new GridLayoutManager(activity, 2));

        searchView = findViewById(R.id.search);
        searchView.setOnQueryTextListener(new SearchQueryListener(this));

        payCategoryButton = findViewById(R.id.btnPayCategory);
        payEbookButton = findViewById(R.id.btnPayEbook);
        buyLayout = findViewById(R.id.ll_buy);

        // The list is requested before the refresh and button listeners are registered, so the
        // first response can arrive before those clicks are wired.
        loadEbookList();

        refreshLayout.setOnRefreshListener(new EbookRefreshListener(this));
        backButton.setOnClickListener(new EbookCheckoutClickListener(this, 0));
        payEbookButton.setOnClickListener(new EbookCheckoutClickListener(this, 1));
        payCategoryButton.setOnClickListener(new EbookUnlockClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // ebookAdapter is not assigned in this class's onCreate, so it must be set before the
        // activity restarts, or this call throws.
        ebookAdapter.notifyDataSetChanged();
        setupBadge();
    }

    public final void loadEbookList() {
        progressDialog.show();
        // Clearing the list and replacing the JSON array first keeps a refresh from appending new
        // items to the old ones.
        ebookList.clear();
        ebookJsonArray = new JSONArray();
        HashMap<String, String> params = new HashMap<>();
        params.put("category_id", getIntent().getStringExtra("c_id"));
        // Calling equals on the extras requires the intent to carry both "amount" and "category";
        // a missing extra throws. An empty amount sends "amount"="get", and an empty category
        // sends an empty "category" parameter; other values send neither key.
        if (getIntent().getStringExtra("amount").equals("")) {
            params.put("amount", "get");
        }
        if (getIntent().getStringExtra("category").equals("")) {
            params.put("category", "");
        }
        new VolleyApi(activity, "http://training-portal.example/crm/mobileapp11/getEbookList", params, new EbookListResponseListener(this)).getResponse();
    }

    /**
     * Example: with purchaseCount "2", database.getTotalEbook() returning 0 and singleEbookFlag
     * "1", the buy bar becomes visible but both payEbookButton and payCategoryButton are hidden.
     */
    public void setupBadge() {
        if (purchaseCount.equals("0")) {
            buyLayout.setVisibility(View.GONE);
        } else {
            buyLayout.setVisibility(View.VISIBLE);

            if (database.getTotalEbook() == 0) {
                payEbookButton.setVisibility(View.GONE);
            } else {
                payEbookButton.setVisibility(View.VISIBLE);
            }

            if (singleEbookFlag.equals("1")) {
                payCategoryButton.setVisibility(View.GONE);
            } else {
                payCategoryButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
