/*
 * Turns the ebook category reply into EbookCategoryModel entries in EbookCategoryActivity's
 * ebookList. It shows them in a two-column grid, or shows the no-data text when the list is empty.
 * Every outcome dismisses the progress dialog and posts DeferredUiRunnable mode 1 onto the refresh
 * layout: success, a malformed reply and a request error.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cydanix.mishrajitechnical.activity.EbookCategoryActivity;
import com.cydanix.mishrajitechnical.adapter.EbookCategoryAdapter;
import com.cydanix.mishrajitechnical.model.EbookCategoryModel;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EbookCategoryLoadListener implements VolleyResultListner {

    private final EbookCategoryActivity activity;

    public EbookCategoryLoadListener(EbookCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void Success(final String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray array = jsonObject.getJSONArray("ebook");
            for (int i = 0; i < array.length(); i++) {
                JSONObject categoryObject = array.getJSONObject(i);
                // "childs" is optional and stays null when absent. image, category, c_id, price,
                // parent and description are required, and a missing one throws into the catch
                // below.
                JSONArray subcategories = null;
                if(categoryObject.has("childs")) {
                    subcategories = categoryObject.getJSONArray("childs");
                }
                activity.ebookList.add(new EbookCategoryModel(categoryObject.getString("image"), categoryObject.getString("category"), categoryObject.getString("c_id"), categoryObject.getString("price"), categoryObject.getString("parent"), categoryObject.getString("description"), subcategories));
            }
            if (activity.ebookList.size() > 0) {
                activity.categoryRecycler.setLayoutManager(new GridLayoutManager(activity.activity, 2));
                // The adapter also gets coins_1inr from the top level of the reply. That key must
                // be present, or the catch runs after the list is filled.
                EbookCategoryAdapter ebookCategoryAdapter = new EbookCategoryAdapter(activity.activity, activity.ebookList, "1", "", jsonObject.getString("coins_1inr"));
                activity.categoryRecycler.setAdapter(ebookCategoryAdapter);
            } else {
                activity.noDataText.setVisibility(View.VISIBLE);
            }
            activity.progressDialog.dismiss();
            activity.refreshLayout.post(new DeferredUiRunnable(activity, 1));
            activity.errorText.setVisibility(View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
            // Entries added before the failure are cleared, and an existing adapter is notified,
            // so the grid empties instead of keeping old rows.
            activity.ebookList.clear();
            if (activity.categoryRecycler.getAdapter() != null) {
                activity.categoryRecycler.getAdapter().notifyDataSetChanged();
            }
            // errorText is hidden only on the success path and is left as it was here.
            activity.noDataText.setVisibility(View.VISIBLE);
            activity.progressDialog.dismiss();
            activity.refreshLayout.post(new DeferredUiRunnable(activity, 1));
        }
    }

    @Override
    public void Error(final String message) {
        activity.progressDialog.dismiss();
        activity.errorText.setVisibility(View.VISIBLE);
        activity.errorText.setText(message);
        activity.ebookList.clear();
        activity.refreshLayout.post(new DeferredUiRunnable(activity, 1));
    }
}
