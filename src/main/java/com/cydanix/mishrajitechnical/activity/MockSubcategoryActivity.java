/*
 * Shows the children of a category, parsed from the JSON string in the extra "child", through
 * MockCategoryAdapter. When the extra "level" is "2", the screen also has a cart button and an
 * unlock-all button. At that level it collects every child's c_id into unlockPayload and sets
 * paidSubcatFlag if any child is already paid. setupBadge then sets the visibility of both buttons
 * from the local Database, the price and that flag. onRestart repeats the adapter refresh and
 * setupBadge at level 2. The back and cart buttons share MockSubcategoryClickListener, told apart
 * by index 0 and 1.
 */
package com.cydanix.mishrajitechnical.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.adapter.MockCategoryAdapter;
import com.cydanix.mishrajitechnical.model.QuizCategoryModel;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.Database;

import app.listeners.MockSubcategoryClickListener;
import app.listeners.MockSubcategoryClickListener2;
import app.listeners.WhatsappClickListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MockSubcategoryActivity extends BaseActivity {
    public MockSubcategoryActivity activity;

    public RelativeLayout rootLayout;

    //whatsapp
    public AppCompatImageView whatsappImage;

    public RecyclerView subcategoryRecyclerView;
    public ArrayList subcategoryList;

    public Database database;

    public MockCategoryAdapter categoryAdapter;

    /**
     * paidSubcatFlag becomes "1" once any child's is_paid is not the text "null". mainCatPrice
     * keeps "0" unless level is "2".
     */
    public String paidSubcatFlag = "0", mainCatPrice = "0";
    public AppCompatButton payCategoryButton, cartButton;
    /**
     * An array of {"quiz_cat_id": c_id} objects, one per child in list order. It is created only
     * at level 2 and is null at other levels.
     */
    public JSONArray unlockPayload;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mock_subcategory);

        //activity
        activity = MockSubcategoryActivity.this;
        //progress dialog
        CustomProgressDialog.getProgressDialog(this);
        //database
        database = new Database(activity);

        ((AppCompatTextView) findViewById(R.id.txtCategory)).setText(getIntent().getStringExtra("category"));

        // Looked up for listeners that receive this activity.
        rootLayout = findViewById(R.id.rlRoot);

        //back button
        findViewById(R.id.back_btn_iv).setOnClickListener(new MockSubcategoryClickListener(this,0));

        subcategoryList = new ArrayList();

        subcategoryRecyclerView = findViewById(R.id.rvCategory);

        //category
        if (getIntent().getStringExtra("level").equals("2")) {
            // The buy buttons are looked up only at level 2, so setupBadge, which uses them, may
            // run only at that level.
            unlockPayload = new JSONArray();
            LinearLayout llBuy = findViewById(R.id.llBuy);
            payCategoryButton = findViewById(R.id.btnPayCategory);
            cartButton = findViewById(R.id.btnCartMock);
            mainCatPrice = getIntent().getStringExtra("main_cat_price");
            String coins_1inr = getIntent().getStringExtra("coins_1inr");
            // The main category price is shown exactly as it arrives in the extra.
            payCategoryButton.setText("unlock all mock test in ₹ " + mainCatPrice);
            //cart button
            cartButton.setOnClickListener(new MockSubcategoryClickListener(this,1));
            //buy all in category
            payCategoryButton.setOnClickListener(new MockSubcategoryClickListener2(this));
        }

        try {
            // A missing or malformed "child" extra throws here, and the whole list is skipped.
            JSONArray subcategoryJsonArray = new JSONArray(getIntent().getStringExtra("child"));
            for (int i = 0; i < subcategoryJsonArray.length(); i++) {
                JSONObject subcategoryJsonObject = subcategoryJsonArray.getJSONObject(i);
                // For example, children with c_id "5" (is_paid "null") and c_id "6" (is_paid "1")
                // give a payload of [{"quiz_cat_id":"5"},{"quiz_cat_id":"6"}] and set
                // paidSubcatFlag to "1".
                if (getIntent().getStringExtra("level").equals("2")) {
                    unlockPayload.put(new JSONObject().put("quiz_cat_id", subcategoryJsonObject.getString("c_id")));
                    if (!subcategoryJsonObject.getString("is_paid").equals("null")) {
                        paidSubcatFlag = "1";
                    }
                }
                // "childs" is optional, and a child without it is stored with null children.
                JSONArray childJsonArray = subcategoryJsonObject.has("childs") ? subcategoryJsonObject.getJSONArray("childs") : null;
                subcategoryList.add(new QuizCategoryModel(subcategoryJsonObject.getString("c_id"),
                        subcategoryJsonObject.getString("category"),
                        subcategoryJsonObject.getString("image"),
                        subcategoryJsonObject.getString("menu"),
                        subcategoryJsonObject.getString("price"),
                        subcategoryJsonObject.getString("description"),
                        subcategoryJsonObject.getString("is_paid"),
                        childJsonArray));
            }

            // Level 2 passes the main category price and coins_1inr to the adapter and then sets
            // up the badge. Other levels pass empty strings in those two places and skip
            // setupBadge, because the buttons were never looked up.
            if (getIntent().getStringExtra("level").equals("2")) {
                categoryAdapter = new MockCategoryAdapter(activity, subcategoryList, getIntent().getStringExtra("type"),
                        getIntent().getStringExtra("level"),
                        getIntent().getStringExtra("main_cat_id"),
                        getIntent().getStringExtra("main_cat_name"),
                        getIntent().getStringExtra("main_cat_price"),
                        getIntent().getStringExtra("subcat_is_paid"),
                        getIntent().getStringExtra("subcat_id"),
                        getIntent().getStringExtra("subcat_name"), getIntent().getStringExtra("subcat_price"), getIntent().getStringExtra("coins_1inr"));
                subcategoryRecyclerView.setAdapter(categoryAdapter);
                setupBadge();
            } else {
                categoryAdapter = new MockCategoryAdapter(activity, subcategoryList, getIntent().getStringExtra("type"),
                        getIntent().getStringExtra("level"),
                        getIntent().getStringExtra("main_cat_id"),
                        getIntent().getStringExtra("main_cat_name"), "", getIntent().getStringExtra("subcat_is_paid"), getIntent().getStringExtra("subcat_id"), getIntent().getStringExtra("subcat_name"), getIntent().getStringExtra("subcat_price"), "");
                subcategoryRecyclerView.setAdapter(categoryAdapter);
            }
        } catch (JSONException e) {
            // The trace is printed and no adapter is attached. Children parsed before the error
            // stay in the list but are not shown.
            e.printStackTrace();
        }

        //whatsapp
        whatsappImage = findViewById(R.id.imgWhatsapp);
        Glide.with(this).asGif().load(R.drawable.img_whatsapp2).into(whatsappImage);
        whatsappImage.setOnClickListener(new WhatsappClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    //refresh cart data
    @Override
    public void onRestart() {
        super.onRestart();
        // At level 2 the cart may have changed on another screen, so the rows and buttons are
        // redrawn when the user returns.
        if (getIntent().getStringExtra("level").equals("2")) {
            categoryAdapter.notifyDataSetChanged();
            setupBadge();
        }
    }

    /**
     * The cart button shows only when the database holds at least one quiz category and one
     * belongs to "main_cat_id". The unlock-all button hides when the price is "0" or any child is
     * already paid. For example, a price of "499" with no paid child shows it.
     */
    public void setupBadge() {
        if (database.getTotalQuizCat() != 0 && database.existsQuizCatCategory(getIntent().getStringExtra("main_cat_id"))) {
            cartButton.setVisibility(View.VISIBLE);
        } else {
            cartButton.setVisibility(View.GONE);
        }

        if (mainCatPrice.equals("0") || paidSubcatFlag.equals("1")) {
            payCategoryButton.setVisibility(View.GONE);
        } else {
            payCategoryButton.setVisibility(View.VISIBLE);
        }
    }
}
