/*
 * Handles a single-category reply for one of three owners, chosen by mode. Error shows the message
 * and dismisses the owner's dialog. Success sends mode 26 to openEbookCategory, while 27 and 28
 * parse the reply and open the audio or mock subcategory screen at level "3". A mode outside 26 to
 * 28 matches no case, so neither callback does anything. Each handled case dismisses the owner's
 * progress dialog after the JSON branch, even when parsing throws.
 */
package com.google.common.reflect;

import android.content.Intent;

import com.cydanix.mishrajitechnical.activity.AudioSubcategoryActivity;
import com.cydanix.mishrajitechnical.activity.EbookSingleCategoryActivity;
import com.cydanix.mishrajitechnical.activity.MockSubcategoryActivity;
import com.cydanix.mishrajitechnical.activity.SplashActivity;
import com.cydanix.mishrajitechnical.adapter.AudioCategoryAdapter;
import com.cydanix.mishrajitechnical.adapter.MockCategoryAdapter;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result listener for a single category looked up by id. The mode fixes the owner's type and what
 * text holds: 26 SplashActivity, text is the menu ("1", an e-book link); 27 AudioCategoryAdapter
 * and 28 MockCategoryAdapter, text is the tapped order category's name. categoryId is the id that
 * was sent as category_id.
 */
public final class SingleCategoryResultListener implements VolleyResultListner {
    /**
     * Its type must match mode, because each case casts it without a check.
     */
    public final Object owner;
    /**
     * Forwarded unchanged as category, main_cat_name and subcat_name in modes 27 and 28.
     */
    public final String text;
    /**
     * Sent as both main_cat_id and subcat_id, because the tapped category is treated as the main
     * category and the subcategory at once.
     */
    public final String categoryId;
    public final int mode;

    public SingleCategoryResultListener(Object owner, String text, String categoryId, int mode) {
        this.owner = owner;
        this.text = text;
        this.categoryId = categoryId;
        this.mode = mode;
    }

    @Override
    public final void Error(String message) {
        // Mode 26 uses the splash screen's own DisplayMessage; the adapter modes create a new one
        // for each toast.
        switch (mode) {
            case 26:
                SplashActivity splashActivity = (SplashActivity) owner;
                splashActivity.displayMessage.displayToastShort(splashActivity.activity, message);
                splashActivity.progressDialog.dismiss();
                return;
            case 27:
                AudioCategoryAdapter audioAdapter = (AudioCategoryAdapter) owner;
                new DisplayMessage().displayToastShort(audioAdapter.context, message);
                audioAdapter.progressDialog.dismiss();
                return;
            case 28:
                MockCategoryAdapter mockAdapter = (MockCategoryAdapter) owner;
                new DisplayMessage().displayToastShort(mockAdapter.context, message);
                mockAdapter.progressDialog.dismiss();
                return;
        }
    }

    @Override
    public final void Success(String response) {
        // Each case returns at once, so the cases never fall through into one another.
        switch (mode) {
            case 26:
                openEbookCategory(response);
                return;
            case 27:
                AudioCategoryAdapter audioAdapter = (AudioCategoryAdapter) owner;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Same result codes as elsewhere: "1" data, "0" empty, anything else an error.
                    if (jsonObject.getString("result").equals("1")) {
                        // The category object has the getSingleCategory shape. Its is_paid tells
                        // whether the user bought it ("null" means not bought) and goes on as
                        // subcat_is_paid, so the lists below lock or open by it.
                        JSONObject category = jsonObject.getJSONObject("category");
                        // Worked example: with text "Physics" and categoryId "12", the screen gets
                        // category, main_cat_name and subcat_name "Physics", and main_cat_id and
                        // subcat_id "12".
                        Intent i = new Intent(audioAdapter.context, AudioSubcategoryActivity.class);
                        i.putExtra("level", "3");
                        i.putExtra("category", text);
                        // The children are passed as a JSON array string. A category without a
                        // "childs" array throws JSONException, so no screen opens.
                        i.putExtra("child", category.getJSONArray("childs").toString());
                        i.putExtra("main_cat_id", categoryId);
                        i.putExtra("main_cat_name", text);
                        i.putExtra("subcat_is_paid", category.getString("is_paid"));
                        i.putExtra("subcat_id", categoryId);
                        i.putExtra("subcat_name", text);
                        // Price is read with getString, so a numeric JSON value arrives as its
                        // text form.
                        i.putExtra("subcat_price", category.getString("price"));
                        audioAdapter.context.startActivity(i);
                    } else if (jsonObject.getString("result").equals("0")) {
                        new DisplayMessage().displayToastShort(audioAdapter.context, "Data is not available.");
                    } else {
                        new DisplayMessage().displayToastShort(audioAdapter.context, "Something went wrong.");
                    }
                } catch (JSONException e) {
                    // Only logged; the dialog below still closes.
                    e.printStackTrace();
                }
                // Runs after the try on every path of this case.
                audioAdapter.progressDialog.dismiss();
                return;
            case 28:
                MockCategoryAdapter mockAdapter = (MockCategoryAdapter) owner;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("result").equals("1")) {
                        // Same as mode 27, plus the adapter's type that the mock screens need.
                        JSONObject category = jsonObject.getJSONObject("category");
                        Intent intent = new Intent(mockAdapter.context, MockSubcategoryActivity.class);
                        // Taken from the adapter, so the mock screens know which listing opened
                        // them.
                        intent.putExtra("type", mockAdapter.type);
                        intent.putExtra("level", "3");
                        intent.putExtra("category", text);
                        intent.putExtra("child", category.getJSONArray("childs").toString());
                        intent.putExtra("main_cat_id", categoryId);
                        intent.putExtra("main_cat_name", text);
                        intent.putExtra("subcat_is_paid", category.getString("is_paid"));
                        intent.putExtra("subcat_id", categoryId);
                        intent.putExtra("subcat_name", text);
                        intent.putExtra("subcat_price", category.getString("price"));
                        mockAdapter.context.startActivity(intent);
                    } else if (jsonObject.getString("result").equals("0")) {
                        new DisplayMessage().displayToastShort(mockAdapter.context, "Data is not available.");
                    } else {
                        new DisplayMessage().displayToastShort(mockAdapter.context, "Something went wrong.");
                    }
                } catch (JSONException e) {
                    // A parse failure here shows no toast.
                    e.printStackTrace();
                }
                mockAdapter.progressDialog.dismiss();
                return;
        }
    }

    /**
     * Handles an e-book link opened at launch as ResponseHandler kind 1 does menu "1": "1" opens
     * the single category with the category object and coins_1inr. "-1" opens nothing for an
     * e-book.
     */
    private void openEbookCategory(String response) {
        // Only reached from mode 26, so this cast matches the constructor's owner.
        SplashActivity splashActivity = (SplashActivity) owner;
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("result").equals("1")) {
                Intent intent = new Intent(splashActivity.activity, EbookSingleCategoryActivity.class);
                intent.putExtra("coins_1inr", jsonObject.getString("coins_1inr"));
                intent.putExtra("category", jsonObject.getJSONObject("category").toString());
                splashActivity.activity.startActivity(intent);
            } else if (jsonObject.getString("result").equals("0")) {
                splashActivity.displayMessage.displayToastShort(splashActivity.activity, "Data is not available.");
            } else if (!jsonObject.getString("result").equals("-1")) {
                splashActivity.displayMessage.displayToastShort(splashActivity.activity, "Something went wrong.");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Always reached, including after a JSONException.
        splashActivity.progressDialog.dismiss();
    }
}
