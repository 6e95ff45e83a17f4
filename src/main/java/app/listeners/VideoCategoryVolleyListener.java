/*
 * Handles the reply to the video category request. Success clears videoList, refills it from the
 * video array and shows it in a two-column grid through a new VideoCategoryAdapter, or shows the
 * no-data view when the array is empty. Network errors show the server message in errorTextView.
 * Every path dismisses the progress dialog and posts DeferredUiRunnable with id 19 to the refresh
 * layout.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cydanix.mishrajitechnical.activity.VideoCategoryActivity;
import com.cydanix.mishrajitechnical.adapter.VideoCategoryAdapter;
import com.cydanix.mishrajitechnical.model.VideoCategoryModel;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VideoCategoryVolleyListener implements VolleyResultListner {
    public final VideoCategoryActivity activity;
    public VideoCategoryVolleyListener(VideoCategoryActivity activity) {
        this.activity = activity;
    }
    @Override
    public void Error(String message) {
        activity.progressDialog.dismiss();
                    activity.errorTextView.setVisibility(View.VISIBLE);
                    activity.errorTextView.setText(message);
                    // The same runnable and id are posted from every exit of this listener.
                    activity.refreshLayout.post(new DeferredUiRunnable(activity, 19));
    }
    @Override
    public void Success(String result) {
        try{
                        JSONObject object = new JSONObject(result);
                        JSONArray postCategoryList = object.getJSONArray("video");
                        // Clearing before the loop makes a refresh replace the categories instead
                        // of adding to them.
                        activity.videoList.clear();
                        for (int i = 0; i < postCategoryList.length(); i++) {
                            JSONObject jsonObject = postCategoryList.getJSONObject(i);
                            JSONArray childsArray;
                            // childs is optional; categories without it get a null child array.
                            if(jsonObject.has("childs")){
                                childsArray = jsonObject.getJSONArray("childs");
                            } else {
                                childsArray = null;
                            }
                            // c_id, category, image and menu are required; a missing key throws
                            // and sends the reply to the catch block.
                            VideoCategoryModel videoCategoryModel = new VideoCategoryModel(
                                    jsonObject.getString("c_id"),
                                    jsonObject.getString("category"),
                                    jsonObject.getString("image"),
                                    jsonObject.getString("menu"),
                                    childsArray
                            );
                            activity.videoList.add(videoCategoryModel);
                        }

                        if(activity.videoList.size() > 0) {
                            // The layout manager is set to a two-column grid on each successful
                            // reply, before the adapter is attached.
                            activity.videoRecyclerView.setLayoutManager(new GridLayoutManager(activity.activity,2));
                            VideoCategoryAdapter adapter = new VideoCategoryAdapter(
                                    activity.activity,activity.videoList,"1"
                            );
                            // notifyDataSetChanged runs before the adapter is attached; setAdapter
                            // itself makes the list draw the rows.
                            adapter.notifyDataSetChanged();
                            activity.videoRecyclerView.setAdapter(adapter);
                        } else {
                            activity.noDataView.setVisibility(View.VISIBLE);
                        }
                        activity.progressDialog.dismiss();
                        activity.refreshLayout.post(new DeferredUiRunnable(activity, 19));
                        // errorTextView is hidden only when parsing succeeds, clearing a message
                        // left by an earlier error.
                        activity.errorTextView.setVisibility(View.GONE);
                    }catch (JSONException e){
                        e.printStackTrace();
                        activity.videoList.clear();
                        // The adapter is null when no successful reply has attached one yet; when
                        // present it is notified after the clear.
                        if (activity.videoRecyclerView.getAdapter() != null) {
                            activity.videoRecyclerView.getAdapter().notifyDataSetChanged();
                        }
                        activity.noDataView.setVisibility(View.VISIBLE);
                        activity.progressDialog.dismiss();
                        activity.refreshLayout.post(new DeferredUiRunnable(activity, 19));
                    }
    }
}
