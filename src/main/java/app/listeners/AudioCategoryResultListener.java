/*
 * Handles the result of a network request for audio categories on behalf of AudioCategoryActivity,
 * writing straight into that activity's public fields. Success parses the JSON body and appends
 * one AudioCategoryModel to audioList for each entry of the "audio" array. It then either installs
 * a new AudioCategoryAdapter or shows noDataText. Error, successful parsing and failed parsing all
 * dismiss the progress dialog and post a RefreshStopRunnable to swipeRefresh, so the activity's
 * dialog and views must exist before the request completes.
 */
package app.listeners;

import android.view.View;

import com.cydanix.mishrajitechnical.activity.AudioCategoryActivity;
import com.cydanix.mishrajitechnical.adapter.AudioCategoryAdapter;
import com.cydanix.mishrajitechnical.model.AudioCategoryModel;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AudioCategoryResultListener implements VolleyResultListner {

    public final AudioCategoryActivity activity;

    public AudioCategoryResultListener(AudioCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void Error(String message) {
        activity.progressDialog.dismiss();
        activity.swipeRefresh.post(new com.bumptech.glide.load.engine.RefreshStopRunnable(activity, 27));
        activity.errorText.setVisibility(View.VISIBLE);
        activity.errorText.setText(message);
    }

    @Override
    public final void Success(String response) {
        try {
            JSONObject object = new JSONObject(response);
            JSONArray array1 = object.getJSONArray("audio");
            for (int i = 0; i < array1.length(); i++) {
                JSONObject obj = array1.getJSONObject(i);
                // Entries without a "childs" key give the model null in place of a child array.
                JSONArray array2 = null;
                if (obj.has("childs")) {
                    array2 = obj.getJSONArray("childs");
                }
                // getString throws JSONException for any missing key, which ends the loop; models
                // added before the failing entry stay in audioList.
                AudioCategoryModel model = new AudioCategoryModel(
                        obj.getString("c_id"),
                        obj.getString("category"),
                        obj.getString("image"),
                        obj.getString("menu"),
                        obj.getString("price"),
                        obj.getString("description"),
                        obj.getString("is_paid"),
                        array2
                );
                // Entries are appended to whatever audioList already holds; nothing here clears
                // it.
                activity.audioList.add(model);
            }

            if (activity.audioList.size() > 0) {
                // A new adapter is built on each success, given the list itself and the top-level
                // "coins_1inr" string; if that key is missing, the catch block runs even though
                // the list was filled.
                AudioCategoryAdapter audioAdapter = new AudioCategoryAdapter(activity.context, activity.audioList,
                        "1", "", "", "", "", "", "", "", object.getString("coins_1inr"));
                activity.audioRecyclerView.setAdapter(audioAdapter);
            } else {
                activity.noDataText.setVisibility(View.VISIBLE);
            }
            activity.progressDialog.dismiss();
            activity.swipeRefresh.post(new com.bumptech.glide.load.engine.RefreshStopRunnable(activity, 27));
            // Hidden only after a successful parse, so a message left by an earlier failure
            // disappears here.
            activity.errorText.setVisibility(View.GONE);
        } catch (JSONException e) {
            // A parse failure shows its message in errorText.
            e.printStackTrace();
            activity.progressDialog.dismiss();
            activity.swipeRefresh.post(new com.bumptech.glide.load.engine.RefreshStopRunnable(activity, 27));
            activity.errorText.setVisibility(View.VISIBLE);
            activity.errorText.setText(e.getMessage());
        }
    }
}
