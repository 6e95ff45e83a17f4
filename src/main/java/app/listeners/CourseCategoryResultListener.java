/*
 * Receives the network result for course categories and updates CourseCategoryActivity's public
 * fields. Success parses the "category" array into CourseCategoryModel objects appended to
 * categoryList. It then hands that list to the activity's existing categoryAdapter and attaches
 * the adapter to categoryRecycler. Error and parse failures appear as long snackbars on
 * rootLayout. Success always runs the trailing cleanup, whether parsing worked or not.
 */
package app.listeners;

import android.view.View;

import com.cydanix.mishrajitechnical.activity.CourseCategoryActivity;
import com.cydanix.mishrajitechnical.model.CourseCategoryModel;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CourseCategoryResultListener implements VolleyResultListner {

    public final CourseCategoryActivity activity;

    public CourseCategoryResultListener(CourseCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void Error(String message) {
        activity.progressDialog.dismiss();
        activity.refreshLayout.post(new com.bumptech.glide.load.engine.RefreshStopRunnable(activity, 29));
        activity.displayMessage.displaySnackBarLong(activity.rootLayout, message);
    }

    @Override
    public final void Success(String response) {
        try {
            JSONObject object = new JSONObject(response);
            JSONArray array1 = object.getJSONArray("category");
            for (int i = 0; i < array1.length(); i++) {
                JSONObject obj = array1.getJSONObject(i);
                JSONArray array2 = null;
                // Entries without "childs" pass null as the model's child array.
                if (obj.has("childs")) {
                    array2 = obj.getJSONArray("childs");
                }
                CourseCategoryModel model = new CourseCategoryModel(
                        obj.getString("c_id"),
                        obj.getString("category"),
                        obj.getString("image"),
                        obj.getString("description"),
                        obj.getString("price"),
                        obj.getString("label"),
                        array2
                );
                activity.categoryList.add(model);
            }

            // With an empty list the adapter is not attached and nothing else changes here; the
            // recycler is still made visible below.
            if (activity.categoryList.size() > 0) {
                // The adapter's field and the activity's field now refer to the same list object.
                activity.categoryAdapter.categoryList = activity.categoryList;
                activity.categoryRecycler.setAdapter(activity.categoryAdapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse failure shows a fixed message rather than the exception text, and models
            // added before the failure stay in categoryList.
            activity.displayMessage.displaySnackBarLong(activity.rootLayout, "Unable to load categories");
        }

        // Placed after the try and catch so the dialog closes and the recycler is shown even when
        // parsing stopped part-way.
        activity.progressDialog.dismiss();
        activity.refreshLayout.post(new com.bumptech.glide.load.engine.RefreshStopRunnable(activity, 29));
        activity.categoryRecycler.setVisibility(View.VISIBLE);
    }
}
