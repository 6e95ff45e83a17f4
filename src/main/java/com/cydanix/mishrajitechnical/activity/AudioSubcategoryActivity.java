/*
 * Lists the subcategories in the "child" extra as a two-column grid through AudioCategoryAdapter,
 * with the "level" extra passed as the adapter type. At level "2", the parse loop also fills
 * cartItems and paidSubcatFlag, and setupBadge then decides whether the cart and unlock-all
 * buttons show. onRestart repeats that refresh when the user comes back from another screen.
 * cartItems, mainCatPrice and both buttons are set up only at level "2", so setupBadge and the
 * button listeners depend on that level. Each branch reads "level" with equals, so the extra must
 * be present.
 */
package com.cydanix.mishrajitechnical.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.adapter.AudioCategoryAdapter;
import com.cydanix.mishrajitechnical.model.AudioCategoryModel;
import com.cydanix.mishrajitechnical.utils.Database;

import app.listeners.AudioSubcategoryClickListener;
import app.listeners.AudioSubcategoryWhatsappClickListener;
import app.listeners.AudioUnlockClickListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subcategories of an audio category, read from the "child" extra. Level "2" (a main category)
 * also offers the cart and unlocking every subcategory at once; deeper levels only list.
 */
public class AudioSubcategoryActivity extends BaseActivity {
    /**
     * This activity itself, used as the Context for the database, layout manager and adapter.
     */
    public AudioSubcategoryActivity instance;

    public RelativeLayout rootLayout;

    //whatsapp
    public AppCompatImageView whatsappImage;

    public RecyclerView subcategoryRecyclerView;
    public ArrayList subcategoryList;

    /**
     * Local store of the audio cart, queried by setupBadge.
     */
    public Database database;

    /**
     * Kept as a field so onRestart can redraw the same adapter.
     */
    public AudioCategoryAdapter categoryAdapter;

    /**
     * paidSubcatFlag becomes "1" once any subcategory has a paid value. mainCatPrice stays "0"
     * below level 2 and is compared as text, so only the exact string "0" counts as free.
     */
    public String paidSubcatFlag = "0", mainCatPrice = "0";
    public AppCompatButton payCategoryButton, cartButton;
    /**
     * One {"audio_cat_id": c_id} per subcategory, sent to checkout when everything is unlocked.
     */
    public JSONArray cartItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_subcategory);

        //activity
        instance = AudioSubcategoryActivity.this;
        //database
        database = new Database(instance);

        ((AppCompatTextView) findViewById(R.id.txtCategory)).setText(getIntent().getStringExtra("category"));

        rootLayout = findViewById(R.id.rlRoot);

        //back button
        findViewById(R.id.back_btn_iv).setOnClickListener(new AudioSubcategoryClickListener(this, 0));

        subcategoryList = new ArrayList();

        subcategoryRecyclerView = findViewById(R.id.rvCategory);
        subcategoryRecyclerView.setLayoutManager(new GridLayoutManager(instance, 2));

        //category
        if (getIntent().getStringExtra("level").equals("2")) {
            // Recreated on every onCreate and filled by the parse loop, in the same order as the
            // list.
            cartItems = new JSONArray();
            payCategoryButton = findViewById(R.id.btnPayCategory);
            cartButton = findViewById(R.id.btnCartAudio);
            mainCatPrice = getIntent().getStringExtra("main_cat_price");
            // The price is shown exactly as the extra gives it, e.g. "499" becomes "unlock all
            // audio in ₹ 499".
            payCategoryButton.setText("unlock all audio in ₹ " + mainCatPrice);
            //cart button
            cartButton.setOnClickListener(new AudioSubcategoryClickListener(this, 1));
            //buy all in category
            payCategoryButton.setOnClickListener(new AudioUnlockClickListener(this));
        }

        try {
            // Malformed text here, or a missing key in any child, stops the whole loop.
            // Subcategories read before the failure stay in the list, but no adapter is attached.
            JSONArray subcategoryJsonArray = new JSONArray(getIntent().getStringExtra("child"));
            for (int i = 0; i < subcategoryJsonArray.length(); i++) {
                JSONObject subcategoryJsonObject = subcategoryJsonArray.getJSONObject(i);
                if (getIntent().getStringExtra("level").equals("2")) {
                    // Children with c_id "7" and "9" give
                    // [{"audio_cat_id":"7"},{"audio_cat_id":"9"}].
                    cartItems.put(new JSONObject().put("audio_cat_id", subcategoryJsonObject.getString("c_id")));
                    // One bought subcategory hides the unlock-all button.
                    if (!subcategoryJsonObject.getString("is_paid").equals("null")) {
                        // A JSON null reads as the text "null", so only a subcategory whose
                        // "is_paid" holds a real value sets the flag. The flag is never reset to
                        // "0" within one onCreate.
                        paidSubcatFlag = "1";
                    }
                }
                // Children without "childs" get a null array, the same rule the single-category
                // screen uses.
                JSONArray childJsonArray = subcategoryJsonObject.has("childs") ? subcategoryJsonObject.getJSONArray("childs") : null;
                subcategoryList.add(new AudioCategoryModel(subcategoryJsonObject.getString("c_id"),
                        subcategoryJsonObject.getString("category"),
                        subcategoryJsonObject.getString("image"),
                        subcategoryJsonObject.getString("menu"),
                        subcategoryJsonObject.getString("price"),
                        subcategoryJsonObject.getString("description"),
                        subcategoryJsonObject.getString("is_paid"),
                        childJsonArray));
            }

            // The adapter type is the level. Its course fields hold, in order, the main category
            // id and name, then the chosen subcategory's name, id, price and paid flag.
            if (getIntent().getStringExtra("level").equals("2")) {
                // Only this branch passes the main category price and the coin rate. The other
                // branch sends both as empty strings.
                categoryAdapter = new AudioCategoryAdapter(instance, subcategoryList,
                        getIntent().getStringExtra("level"),
                        getIntent().getStringExtra("main_cat_id"),
                        getIntent().getStringExtra("main_cat_name"),
                        getIntent().getStringExtra("main_cat_price"),
                        getIntent().getStringExtra("subcat_name"),
                        getIntent().getStringExtra("subcat_id"),
                        getIntent().getStringExtra("subcat_price"),
                        getIntent().getStringExtra("subcat_is_paid"),
                        getIntent().getStringExtra("coins_1inr"));
                subcategoryRecyclerView.setAdapter(categoryAdapter);
                // Runs after the loop, so paidSubcatFlag already reflects every subcategory.
                setupBadge();
            } else {
                // Deeper levels have no unlock-all or cart buttons, so setupBadge is not called
                // here.
                categoryAdapter = new AudioCategoryAdapter(instance, subcategoryList,
                        getIntent().getStringExtra("level"),
                        getIntent().getStringExtra("main_cat_id"),
                        getIntent().getStringExtra("main_cat_name"), "",
                        getIntent().getStringExtra("subcat_name"),
                        getIntent().getStringExtra("subcat_id"),
                        getIntent().getStringExtra("subcat_price"),
                        getIntent().getStringExtra("subcat_is_paid"), "");
                subcategoryRecyclerView.setAdapter(categoryAdapter);
            }
        } catch (JSONException e) {
            // On failure setupBadge is never reached, so both buttons keep the visibility set in
            // the layout.
            e.printStackTrace();
        }

        //whatsapp
        whatsappImage = findViewById(R.id.imgWhatsapp);
        // Glide plays the drawable as an animated GIF rather than a still image.
        Glide.with(this).asGif().load(R.drawable.img_whatsapp2).into(whatsappImage);
        whatsappImage.setOnClickListener(new AudioSubcategoryWhatsappClickListener(this));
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
        if (getIntent().getStringExtra("level").equals("2")) {
            // The cart or paid state may have changed while this screen was stopped, so every tile
            // is redrawn and the buttons are recomputed.
            categoryAdapter.notifyDataSetChanged();
            setupBadge();
        }
    }

    /**
     * The cart button shows while the audio cart holds subcategories of this main category. The
     * unlock-all button hides for a free main category or once any subcategory is bought.
     */
    public void setupBadge() {
        // Both conditions must hold: the cart is not empty, and it contains an entry for this main
        // category. A cart holding only other categories hides the button.
        if (database.getTotalAudioCat() != 0 && database.existsAudioCatCategory(getIntent().getStringExtra("main_cat_id"))) {
            cartButton.setVisibility(View.VISIBLE);
        } else {
            cartButton.setVisibility(View.GONE);
        }

        // Example: price "499" with no bought subcategory shows the button. Price "0", or any
        // single bought subcategory, hides it.
        if (mainCatPrice.equals("0") || paidSubcatFlag.equals("1")) {
            payCategoryButton.setVisibility(View.GONE);
        } else {
            payCategoryButton.setVisibility(View.VISIBLE);
        }
    }
}
