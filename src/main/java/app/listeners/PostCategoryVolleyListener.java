/*
 * Parses the post category response into the post category screen and shows it as a two-column
 * grid. Success, server error and bad JSON all dismiss the progress dialog and post
 * DeferredUiRunnable with code 12 on the swipe layout. Both failure paths show a message in
 * noServerText.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cydanix.mishrajitechnical.activity.PostCategoryActivity;
import com.cydanix.mishrajitechnical.adapter.PostCategoryAdapter;
import com.cydanix.mishrajitechnical.model.PostCategoryModel;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PostCategoryVolleyListener implements VolleyResultListner {
  public final PostCategoryActivity activity;

  public PostCategoryVolleyListener(PostCategoryActivity instance) {
    this.activity = instance;
  }

  @Override
  public final void Error(String error) {
    final PostCategoryActivity activity = this.activity;
    activity.progressDialog.dismiss(); 
    activity.swipeRefreshLayout.post(new DeferredUiRunnable(activity, 12));
    activity.noServerText.setVisibility(View.VISIBLE);
    activity.noServerText.setText(error);
  }

  @Override
  public final void Success(String result) {
    final PostCategoryActivity activity = this.activity;
    try {
      JSONObject jsonObject = new JSONObject(result);
      JSONArray jsonArray = jsonObject.getJSONArray("post");
      for (int i = 0; i < jsonArray.length(); i++) {
        // jsonObject is reused for each array element; the outer response is no longer needed once
        // the post array has been read.
        jsonObject = jsonArray.getJSONObject(i);
        JSONArray childArray = null;
        // childs is optional, so a category without it gets a null child array, while the other
        // four keys are required and a missing one aborts the parse.
        if (jsonObject.has("childs")) {
          childArray = jsonObject.getJSONArray("childs");
        }
        PostCategoryModel item = new PostCategoryModel(
           jsonObject.getString("c_id"), jsonObject.getString("category"),
           jsonObject.getString("image"), jsonObject.getString("menu"), childArray
        );
        activity.postCategories.add(item);  
      }
      // With no categories, neither an adapter nor a layout manager is set, and no empty-state
      // text is shown.
      if (activity.postCategories.size() > 0) {
        activity.postRecyclerView.setLayoutManager(new GridLayoutManager(activity.activity, 2));
        PostCategoryAdapter adapter = new PostCategoryAdapter(activity.activity, activity.postCategories, "1");
        activity.postRecyclerView.setAdapter(adapter);
      }
      activity.progressDialog.dismiss(); 
      activity.swipeRefreshLayout.post(new DeferredUiRunnable(activity, 12));
      activity.noServerText.setVisibility(View.GONE);
    } catch (JSONException e) {
      e.printStackTrace();
      activity.progressDialog.dismiss(); 
      activity.swipeRefreshLayout.post(new DeferredUiRunnable(activity, 12));
      activity.noServerText.setVisibility(View.VISIBLE);
      // The raw exception message is what the user sees here.
      activity.noServerText.setText(e.getMessage());
    }
  }
}
