/*
 * Handles the network reply for the coins history screen. Success parses the JSON body into
 * CoinsHistoryModel rows in the activity's shared historyItems list, then shows either the list or
 * the empty-state text. Error shows the message in a snackbar. Both paths end by dismissing the
 * activity's progress dialog.
 */
package app.listeners;

import android.view.View;

import com.cydanix.mishrajitechnical.activity.CoinsHistoryActivity;
import com.cydanix.mishrajitechnical.model.CoinsHistoryModel;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CoinsHistoryResultListener implements VolleyResultListner {
    @Override
    public final void Success(String result) {
        // Clearing first makes a repeated load replace old rows instead of appending to them. The
        // clear runs even if the body then fails to parse, which leaves the list empty.
        activity.historyItems.clear();
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray jsonArray = jsonObject.getJSONArray("coins_history");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                // Every field is read with getString, so an entry missing any of these five keys
                // throws JSONException and stops the loop. The rows already added stay in the
                // list, but the visibility update below is skipped.
                CoinsHistoryModel model = new CoinsHistoryModel(object.getString("id"), object.getString("points"), object.getString("reason"), object.getString("status"), object.getString("date"));
                activity.historyItems.add(model);
            }
            if (activity.historyItems.size() > 0) {
                // The adapter gets the same list object, not a copy, so later changes to
                // historyItems show through it.
                activity.historyAdapter.coinsHistoryList = activity.historyItems;
                activity.historyRecycler.setAdapter(activity.historyAdapter);
                activity.emptyHistoryText.setVisibility(View.GONE);
                activity.historyRecycler.setVisibility(View.VISIBLE);
            } else {
                activity.historyRecycler.setVisibility(View.GONE);
                activity.emptyHistoryText.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This sits outside the try so the dialog closes whether parsing succeeded or failed.
        activity.progressDialog.dismiss();
    }

    @Override
    public final void Error(String error) {
        activity.progressDialog.dismiss();
        activity.displayMessage.displaySnackBarLong(activity.rootLayout, error);
    }

    public CoinsHistoryResultListener(CoinsHistoryActivity activity) {
        this.activity = activity;
    }

    public final CoinsHistoryActivity activity;
}
