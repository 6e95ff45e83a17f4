/*
 * Handles the reply to an audio-category request for AudioCatOrdersActivity by reading and writing
 * that activity's fields directly. On success it parses the "audio_list" array and appends one
 * AudioCategoryModel per entry to the activity's orderList. When the list is non-empty it installs
 * a new AudioCategoryAdapter. Errors, successes and parse failures all dismiss the progress dialog
 * and post a RefreshStopRunnable to the swipe-refresh view.
 */
package app.listeners;

import android.view.View;

import com.bumptech.glide.load.engine.RefreshStopRunnable;
import com.cydanix.mishrajitechnical.activity.AudioCatOrdersActivity;
import com.cydanix.mishrajitechnical.adapter.AudioCategoryAdapter;
import com.cydanix.mishrajitechnical.model.AudioCategoryModel;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AudioCatOrdersResultListener implements VolleyResultListner {
   public final AudioCatOrdersActivity activity;

   public AudioCatOrdersResultListener(AudioCatOrdersActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void Error(String message) {
      AudioCatOrdersActivity orders = activity;
      orders.progressDialog.dismiss();
      // View.post queues the runnable on the view's message queue, so it runs later on the UI
      // thread rather than inline here.
      orders.swipeRefresh.post(new RefreshStopRunnable(orders, 26));
      orders.noServerText.setText(message);
      orders.noServerText.setVisibility(View.VISIBLE);
   }

   @Override
   public final void Success(String response) {
      AudioCatOrdersActivity orders = activity;

      try {
         JSONArray audioList = (new JSONObject(response)).getJSONArray("audio_list");

         for(int i = 0; i < audioList.length(); ++i) {
            JSONObject item = audioList.getJSONObject(i);
            JSONArray children;
            // "childs" is optional: entries without it pass null children to the model.
            if (item.has("childs")) {
               children = item.getJSONArray("childs");
            } else {
               children = null;
            }

            // Only c_id, category, image and menu come from the JSON, and a missing key among them
            // throws JSONException. The last four constructor arguments are fixed literals. Items
            // are appended to whatever orderList already holds.
            orders.orderList.add(new AudioCategoryModel(item.getString("c_id"), item.getString("category"), item.getString("image"), item.getString("menu"), "0", "", "0", children));
         }

         // The size check counts the whole orderList, so items already held before this response
         // count too.
         if (orders.orderList.size() > 0) {
            orders.noDataText.setVisibility(View.GONE);
            AudioCategoryAdapter adapter = new AudioCategoryAdapter(orders.context, orders.orderList, "3", "", "", "", "", "", "", "", "");
            orders.ordersRecyclerView.setAdapter(adapter);
         } else {
            orders.noDataText.setVisibility(View.VISIBLE);
         }

         orders.progressDialog.dismiss();
         orders.swipeRefresh.post(new RefreshStopRunnable(orders, 26));
         orders.noServerText.setVisibility(View.GONE);
      } catch (JSONException e) {
         e.printStackTrace();
         orders.noServerText.setText(e.getMessage());
         orders.noServerText.setVisibility(View.VISIBLE);
         orders.progressDialog.dismiss();
         orders.swipeRefresh.post(new RefreshStopRunnable(orders, 26));
      }
   }
}
