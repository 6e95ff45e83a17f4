/*
 * Lists the mock tests of one category, identified by the intent extra "category_id". The tests
 * are fetched through VolleyApi into mockList, and MockListVolleyListener handles the reply.
 * Search, swipe refresh, WhatsApp and the two unlock buttons are each handled by a listener that
 * receives this activity and uses its public fields. updatePaymentButtons uses intent extras and
 * the local Database to choose which unlock button is visible. onRestart runs both steps again, so
 * the screen shows the current state when the user comes back to it.
 */
package com.cydanix.mishrajitechnical.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.adapter.MockListAdapter;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.Database;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import app.listeners.MockListWhatsappClickListener;
import app.listeners.MockListSearchListener;
import app.listeners.MockListClickListener;
import app.listeners.MockListAddClickListener;
import app.listeners.MockListRefreshListener;
import app.listeners.MockListVolleyListener;

import java.util.ArrayList;
import java.util.HashMap;

public class MockListActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    //progress dialog
    public ProgressDialog progressDialog;
    /**
     * Holds this activity and is set in onCreate before any listener or request uses it.
     */
    public MockListActivity activity;
    public ImageView backButton;
    //main root layout
    public RelativeLayout rootLayout;

    //whatsapp
    public AppCompatImageView whatsappImage;
    //search view
    public SearchView searchView;
    //refresh
    public SwipeRefreshLayout refreshLayout;
    //no data
    public AppCompatTextView noDataText;
    //category title and server error text
    public AppCompatTextView categoryTitle, noServerText;
    //unlock buttons
    public AppCompatButton addPaySubcategoryButton, paySubcategoryButton;
    //mock database
    public Database database;
    //mock list
    public RecyclerView quizRecyclerView;
    /**
     * Filled by the response listener; loadMockList empties it before every request.
     */
    public ArrayList mockList;
    public MockListAdapter listAdapter;

    /**
     * Shows the progress dialog, clears the list and posts the category id as "category_id". If
     * the extra is absent, the map holds a null value for that key. Needs progressDialog, mockList
     * and activity to be assigned first.
     */
    public final void loadMockList() {
        //dialog
        progressDialog.show();
        //list clear
        mockList.clear();
        //params
        HashMap<String, String> params = new HashMap<>();
        params.put("category_id", getIntent().getStringExtra("category_id"));
        //api response
        new VolleyApi(activity, "http://coaching.example/crm/mobileapp11/getMockList", params, new MockListVolleyListener(this)).getResponse();
    }

    //update buttons on pay
    public final void updatePaymentButtons() {
        //check category status
        if (getIntent().hasExtra("main_cat_id") && getIntent().getStringExtra("subcat_is_paid").equals("null")) {
            // This runs only when the intent has "main_cat_id" and "subcat_is_paid" is the text
            // "null". A price of "0" hides both buttons. If the subcategory id is not yet in the
            // local database, only the buy button is shown with the price; for example, price
            // "149" reads "Unlock all test in ₹ 149". If the id is already stored, only the pay
            // button is shown. When the outer condition is false, both buttons keep whatever
            // visibility they already had.
            if (getIntent().getStringExtra("subcat_price").equals("0")) {
                paySubcategoryButton.setVisibility(View.GONE);
                addPaySubcategoryButton.setVisibility(View.GONE);
            } else if (!database.existsQuizCat(getIntent().getStringExtra("subcat_id"))) {
                //buy all tests
                String buyText = "Unlock all test in ₹ " + getIntent().getStringExtra("subcat_price");
                // The price is inserted exactly as the extra text, with no formatting.
                addPaySubcategoryButton.setText(buyText);
                paySubcategoryButton.setVisibility(View.GONE);
                addPaySubcategoryButton.setVisibility(View.VISIBLE);
            } else {
                // The subcategory is already recorded in the local database, so the pay button
                // replaces the buy button.
                paySubcategoryButton.setVisibility(View.VISIBLE);
                addPaySubcategoryButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Order matters here. The database and both buttons must exist before updatePaymentButtons
     * runs, and mockList, the dialog and activity must exist before loadMockList.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mock_list);

        //activity
        activity = MockListActivity.this;
        //progress dialog
        progressDialog = CustomProgressDialog.getProgressDialog(this);
        //db
        database = new Database(activity);
        //main root layout
        rootLayout = findViewById(R.id.rlRoot);

        //whatsapp
        whatsappImage = findViewById(R.id.imgWhatsapp);
        Glide.with(this).asGif().load(R.drawable.img_whatsapp2).into(whatsappImage);
        whatsappImage.setOnClickListener(new MockListWhatsappClickListener(this));

        //title
        categoryTitle = findViewById(R.id.test_category_tv);

        //back button
        backButton = findViewById(R.id.back_btn_iv);

        //set heading
        categoryTitle.setText(getIntent().getStringExtra("category"));

        //refresh and textview for server error
        refreshLayout = findViewById(R.id.refreshLayout);
        // The "no data" and "no server" text views are looked up here for the response listener,
        // which can reach them through this activity.
        noDataText = findViewById(R.id.no_data);
        noServerText = findViewById(R.id.no_server);
        //add pay button
        addPaySubcategoryButton = findViewById(R.id.btnAddPaySubcategory);
        //pay button
        paySubcategoryButton = findViewById(R.id.btnPaySubcategory);
        //set texts paying buttons
        updatePaymentButtons();

        //recycler view
        quizRecyclerView = findViewById(R.id.rv_quiz_list);

        //declare arraylist
        mockList = new ArrayList();

        //setting orientation for recycler
        quizRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

        //search quiz
        searchView = findViewById(R.id.search);
        //add query text listener
        searchView.setOnQueryTextListener(new MockListSearchListener(this));

        //pay all tests in this subcategory
        paySubcategoryButton.setOnClickListener(new MockListClickListener(this, 0));

        //buy all tests
        addPaySubcategoryButton.setOnClickListener(new MockListAddClickListener(this));

        //call quiz list data
        loadMockList();

        //swipe refresh
        refreshLayout.setOnRefreshListener(new MockListRefreshListener(this));

        //on back button click
        backButton.setOnClickListener(new MockListClickListener(this, 1));
    }

    //handle home button
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returning to this screen, for example after a purchase elsewhere, redraws the buttons and
     * fetches the list again.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        updatePaymentButtons();
        loadMockList();
    }
}
