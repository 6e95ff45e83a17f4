/*
 * Fills the ebook list screen from a server response and sets up its "unlock all" purchase.
 * Category and price come from the launch extras when those are non-empty, and otherwise from the
 * response. Each ebook is added to ebookList for display and to ebookJsonArray as an ebook_id
 * object, which EbookUnlockClickListener later sends to checkout. It then binds an unfiltered
 * adapter or shows the no-data text. In every outcome it posts a DeferredUiRunnable of kind 2 on
 * the refresh layout and dismisses the progress dialog.
 */
package app.listeners;

import android.view.View;

import com.cydanix.mishrajitechnical.activity.EbookListActivity;
import com.cydanix.mishrajitechnical.adapter.EbookListAdapter;
import com.cydanix.mishrajitechnical.model.EbookListModel;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EbookListResponseListener implements VolleyResultListner {
    public final EbookListActivity activity;

    public EbookListResponseListener(EbookListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void Success(String obj) {
        EbookListActivity ebookListActivity;
        String category;
        try {
            EbookListModel ebookListModel;
            JSONObject jSONObject = new JSONObject(obj);
            // getStringExtra returns null for an absent extra, so "category" and "amount" must be
            // present in the launch intent, even if empty. An empty value means the response
            // supplies that value.
            if (activity.getIntent().getStringExtra("category").equals("")) {
                category = jSONObject.getString("category");
                activity.categoryTitleText.setText(category);
            } else {
                category = activity.getIntent().getStringExtra("category");
                activity.categoryTitleText.setText(category);
            }
            if (activity.getIntent().getStringExtra("amount").equals("")) {
                activity.purchaseCount = jSONObject.getString("amount");
                // coins_1inr is read only in this branch. When the amount comes from the intent,
                // selectedAmount changes only if the intent also carries coins_1inr; otherwise it
                // keeps its earlier value.
                activity.selectedAmount = jSONObject.getString("coins_1inr");
            } else {
                activity.purchaseCount = activity.getIntent().getStringExtra("amount");
                if (activity.getIntent().hasExtra("coins_1inr")) {
                    activity.selectedAmount = activity.getIntent().getStringExtra("coins_1inr");
                }
            }
            ebookListActivity = activity;
            // With purchaseCount "199" the button reads "unlock all ebook in ₹ 199".
            StringBuilder sb = new StringBuilder();
            sb.append("unlock all ebook");
            sb.append(" in ");
            sb.append("\u20b9");
            sb.append(" ");
            sb.append(ebookListActivity.purchaseCount);
            ebookListActivity.payCategoryButton.setText(sb.toString());
            JSONArray jSONArray = jSONObject.getJSONArray("ebook_list");
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                ebookListModel = new EbookListModel(jSONObject2.getString("id"), jSONObject2.getString("title"), jSONObject2.getString("description"), jSONObject2.getString("image"), jSONObject2.getString("link"), jSONObject2.getString("price"), jSONObject2.getString("is_paid"));
                ebookListActivity = activity;
                ebookListActivity.ebookList.add(ebookListModel);
                ebookListActivity.ebookJsonArray.put(new JSONObject().put("ebook_id", jSONObject2.getString("id")));
                // org.json returns the text "null" for a JSON null, so any ebook whose is_paid is
                // not null sets singleEbookFlag to "1". Nothing here sets it back.
                if (!jSONObject2.getString("is_paid").equals("null")) {
                    activity.singleEbookFlag = "1";
                }
            }
            if (activity.ebookList.size() > 0) {
                activity.noDataText.setVisibility(View.GONE);
                EbookListActivity ebookListActivity2 = activity;
                ebookListActivity2.ebookAdapter = new EbookListAdapter(ebookListActivity2.activity, activity, activity.getIntent().getStringExtra("c_id"), category, activity.selectedAmount);
                EbookListAdapter ebookListAdapter = ebookListActivity2.ebookAdapter;
                // Both the adapter's full list and its filtered list point to the activity's list.
                // Clearing the filter and the search query makes the new list start unfiltered.
                ebookListAdapter.filterebookList = ebookListAdapter.ebookList = activity.ebookList;
                ebookListAdapter.ebookListFilter = null;
                // Passing false clears the query text without submitting a search.
                ebookListActivity2.searchView.setQuery(null, false);
                activity.ebookRecyclerView.setAdapter(activity.ebookAdapter);
                activity.ebookRecyclerView.setVisibility(View.VISIBLE);
                activity.setupBadge();
            } else {
                activity.ebookRecyclerView.setVisibility(View.GONE);
                activity.noDataText.setVisibility(View.VISIBLE);
            }
            // This is posted in every path, including the catch block below and Error.
            activity.refreshLayout.post(new DeferredUiRunnable(activity, 2));
            activity.progressDialog.dismiss();
            activity.noServerText.setVisibility(View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
            activity.refreshLayout.post(new DeferredUiRunnable(activity, 2));
            activity.progressDialog.dismiss();
            activity.noServerText.setText("Something Wrong Try Again");
            activity.noServerText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void Error(String message) {
        activity.refreshLayout.post(new DeferredUiRunnable(activity, 2));
        activity.progressDialog.dismiss();
        activity.noServerText.setText(message);
        activity.noServerText.setVisibility(View.VISIBLE);
    }
}
