/*
 * Turns the ebook orders reply into EbookListModel entries appended to the activity's orders list,
 * then shows them in a two-column grid or shows the empty-state text. The error, success and
 * parse-failure paths each dismiss the progress dialog and post a DeferredUiRunnable with code 3
 * to the refresh layout. Each path then shows or hides the server error text to match.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cydanix.mishrajitechnical.activity.EbookOrdersActivity;
import com.cydanix.mishrajitechnical.adapter.EbookListAdapter;
import com.cydanix.mishrajitechnical.model.EbookListModel;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EbookOrdersVolleyListener implements VolleyResultListner {

    public final EbookOrdersActivity activity;

    public EbookOrdersVolleyListener(EbookOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void Error(String message) {
        activity.progressDialog.dismiss();
        // Posted through the refresh layout so it runs later on the UI thread rather than inside
        // this callback.
        activity.refreshLayout.post(new DeferredUiRunnable(activity, 3));
        // The error message from the request is shown as it is.
        activity.noServerText.setText(message);
        activity.noServerText.setVisibility(View.VISIBLE);
    }

    @Override
    public final void Success(String response) {
        try {
            JSONObject orderObj = new JSONObject(response);
            JSONArray orderArray = orderObj.getJSONArray("ebook_list");
            // Items are appended without clearing activity.orders here, so earlier entries remain
            // in the list.
            for (int i = 0; i < orderArray.length(); i++) {
                JSONObject singleArray = orderArray.getJSONObject(i);
                // The last two constructor arguments are the fixed strings "0" and "null" for
                // every order, not values from the reply.
                EbookListModel ebookListModel = new EbookListModel(singleArray.getString("id"),
                        singleArray.getString("title"), singleArray.getString("description"),
                        singleArray.getString("image"), singleArray.getString("link"), "0", "null");
                activity.orders.add(ebookListModel);
            }
            // A new layout manager and adapter are built on each successful load; the adapter is
            // given the activity's orders list itself.
            if (activity.orders.size() > 0) {
                activity.noDataText.setVisibility(View.GONE);
                activity.ordersRecycler.setLayoutManager(new GridLayoutManager(activity.activity, 2));
                activity.ebookListAdapter = new EbookListAdapter(activity.activity,activity,"","","");
                activity.ebookListAdapter.ebookList = activity.orders;
                activity.ordersRecycler.setAdapter(activity.ebookListAdapter);
            } else {
                // An empty ebook_list shows the no-data text and sets no adapter.
                activity.noDataText.setVisibility(View.VISIBLE);
            }
            activity.progressDialog.dismiss();
            activity.refreshLayout.post(new DeferredUiRunnable(activity, 3));
            // The server error text is hidden only after a successful parse.
            activity.noServerText.setVisibility(View.GONE);
        } catch (JSONException e) {
            // A missing key stops the loop partway; entries added before it stay in
            // activity.orders but are not shown, and the exception message replaces the server
            // text.
            e.printStackTrace();
            activity.progressDialog.dismiss();
            activity.refreshLayout.post(new DeferredUiRunnable(activity, 3));
            activity.noServerText.setText(e.getMessage());
            activity.noServerText.setVisibility(View.VISIBLE);
        }

    }
}
