/*
 * Turns a category lookup reply into the next screen for either of two owners. Both callbacks pick
 * the context, DisplayMessage and ProgressDialog from owner by kind: 25 casts it to HomeActivity
 * and every other kind to NotificationNewAdapter. Success reads the JSON "result". "1" opens a
 * category screen chosen by menu, "-1" opens a list screen, and "0" or any other value shows a
 * toast. The owner's progress dialog is dismissed at the end of either callback, even when the
 * reply cannot be parsed.
 */
package com.google.common.reflect;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import com.cydanix.mishrajitechnical.activity.AudioSingleCategoryActivity;
import com.cydanix.mishrajitechnical.activity.CourseListActivity;
import com.cydanix.mishrajitechnical.activity.EbookSingleCategoryActivity;
import com.cydanix.mishrajitechnical.activity.HomeActivity;
import com.cydanix.mishrajitechnical.activity.MockSingleCategoryActivity;
import com.cydanix.mishrajitechnical.activity.PdfListActivity;
import com.cydanix.mishrajitechnical.activity.PostListActivity;
import com.cydanix.mishrajitechnical.activity.QuizListActivity;
import com.cydanix.mishrajitechnical.activity.SingleCategoryActivity;
import com.cydanix.mishrajitechnical.activity.VideoListActivity;
import com.cydanix.mishrajitechnical.adapter.NotificationNewAdapter;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles a getSingleCategory reply the way ResponseHandler kind 1 does for the slider. kind 25:
 * owner is HomeActivity (popup tap); kind 29: owner is NotificationNewAdapter (notification tap).
 */
public final class BitmapOptionsHook implements VolleyResultListner {

    /**
     * Cast according to kind, so it must be the matching type or the first cast throws
     * ClassCastException.
     */
    public final Object owner;
    /**
     * Compared as a string against the codes "0" to "8"; it picks which screen opens and is passed
     * on to SingleCategoryActivity.
     */
    public final String menu;
    /**
     * Used only on the "-1" path, where it becomes c_id, or category_id for courses.
     */
    public final String categoryId;
    public final int kind;

    public BitmapOptionsHook(Object owner, String menu, String categoryId, int kind) {
        this.owner = owner;
        this.menu = menu;
        this.categoryId = categoryId;
        this.kind = kind;
    }

    @Override
    public final void Error(String message) {
        // Only 25 is tested, so any other kind, not just 29, takes the NotificationNewAdapter
        // path.
        switch (kind) {
            case 25:
                ((HomeActivity) owner).displayMessage.displayToastShort(((HomeActivity) owner).homeContext, message);
                ((HomeActivity) owner).progressDialog.dismiss();
                break;
            default:
                ((NotificationNewAdapter) owner).displayMessage.displayToastShort(((NotificationNewAdapter) owner).context, message);
                ((NotificationNewAdapter) owner).progressDialog.dismiss();
        }
    }

    @Override
    public final void Success(String response) {
        // Resolved once here so the branches below need no further casts.
        Context context;
        DisplayMessage displayMessage;
        ProgressDialog progressDialog;
        switch (kind) {
            case 25:
                context = ((HomeActivity) owner).homeContext;
                displayMessage = ((HomeActivity) owner).displayMessage;
                progressDialog = ((HomeActivity) owner).progressDialog;
                break;
            default:
                context = ((NotificationNewAdapter) owner).context;
                displayMessage = ((NotificationNewAdapter) owner).displayMessage;
                progressDialog = ((NotificationNewAdapter) owner).progressDialog;
        }

        // A missing key or a value of the wrong JSON type throws JSONException. For example, menu
        // "1" with "category" sent as an array fails at getJSONObject, no screen opens, and the
        // dialog is still dismissed below.
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Menu types 1, 5 and 6 receive "category" as a JSON object plus coins_1inr. Every
            // other type receives a JSON array of subcategories.
            if (jsonObject.getString("result").equals("1")) {
                if (menu.equals("1")) {
                    Intent intent = new Intent(context, EbookSingleCategoryActivity.class);
                    intent.putExtra("coins_1inr", jsonObject.getString("coins_1inr"));
                    intent.putExtra("category", jsonObject.getJSONObject("category").toString());
                    context.startActivity(intent);
                } else if (menu.equals("5")) {
                    Intent intent = new Intent(context, MockSingleCategoryActivity.class);
                    intent.putExtra("coins_1inr", jsonObject.getString("coins_1inr"));
                    intent.putExtra("category", jsonObject.getJSONObject("category").toString());
                    context.startActivity(intent);
                } else if (menu.equals("6")) {
                    Intent intent = new Intent(context, AudioSingleCategoryActivity.class);
                    intent.putExtra("coins_1inr", jsonObject.getString("coins_1inr"));
                    intent.putExtra("category", jsonObject.getJSONObject("category").toString());
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, SingleCategoryActivity.class);
                    intent.putExtra("category", jsonObject.getJSONArray("category").toString());
                    intent.putExtra("menu", menu);
                    context.startActivity(intent);
                }
            } else if (jsonObject.getString("result").equals("-1")) {
                // A category without children opens its list screen: 0 video, 2 post, 3 quiz,
                // 4 PDF, 8 course.
                if (menu.equals("0")) {
                    Intent intent = new Intent(context, VideoListActivity.class);
                    intent.putExtra("c_id", categoryId);
                    intent.putExtra("category", jsonObject.getString("category_name"));
                    context.startActivity(intent);
                } else if (menu.equals("2")) {
                    Intent intent = new Intent(context, PostListActivity.class);
                    intent.putExtra("c_id", categoryId);
                    intent.putExtra("category", jsonObject.getString("category_name"));
                    context.startActivity(intent);
                } else if (menu.equals("3")) {
                    Intent intent = new Intent(context, QuizListActivity.class);
                    intent.putExtra("c_id", categoryId);
                    intent.putExtra("category", jsonObject.getString("category_name"));
                    intent.putExtra("amount", "0");
                    intent.putExtra("type", "0");
                    context.startActivity(intent);
                } else if (menu.equals("4")) {
                    Intent intent = new Intent(context, PdfListActivity.class);
                    intent.putExtra("c_id", categoryId);
                    intent.putExtra("category", jsonObject.getString("category_name"));
                    context.startActivity(intent);
                } else if (menu.equals("8")) {
                    // The course screen reads category_id and category_name, unlike the other list
                    // screens, which take c_id and category.
                    Intent intent = new Intent(context, CourseListActivity.class);
                    intent.putExtra("category_id", categoryId);
                    intent.putExtra("category_name", jsonObject.getString("category_name"));
                    context.startActivity(intent);
                }
            } else if (jsonObject.getString("result").equals("0")) {
                displayMessage.displayToastShort(context, "Data is not available.");
            } else {
                displayMessage.displayToastShort(context, "Something went wrong.");
            }
        } catch (JSONException e) {
            // A parse failure is only logged; the user sees no toast.
            e.printStackTrace();
        }
        // Placed after the try so it runs after every branch, including the catch.
        progressDialog.dismiss();
    }
}
