/*
 * Handles the post list request response for PostListActivity. On success it parses the post array
 * into PostListModel items appended to the activity's postList, then shows them through a new
 * PostListAdapter, or shows the empty-state text if there are none. Every outcome posts a
 * DeferredUiRunnable to the swipe layout and dismisses the progress dialog. Request errors and
 * parse failures show their text in errorText.
 */
package app.listeners;

import android.view.View;

import com.cydanix.mishrajitechnical.activity.PostListActivity;
import com.cydanix.mishrajitechnical.adapter.PostListAdapter;
import com.cydanix.mishrajitechnical.model.PostListModel;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PostListResponseListener implements VolleyResultListner {
    public final PostListActivity activity;

    public PostListResponseListener(PostListActivity postListActivity) {
        this.activity = postListActivity;
    }

    @Override
    public final void Error(String str) {
        PostListActivity activity2 = this.activity;
        // View.post queues the runnable to run later on the UI thread rather than running it
        // inline.
        activity2.swipeRefreshLayout.post(new DeferredUiRunnable(activity2, 13));
        activity2.progressDialog.dismiss();
        activity2.errorText.setVisibility(View.VISIBLE);
        activity2.errorText.setText(str);
    }

    @Override
    public final void Success(String str) {
        PostListActivity activity2 = this.activity;
        try {
            JSONObject jSONObject = new JSONObject(str);
            // When the category extra is empty, the title comes from the response's category
            // field; otherwise the extra is shown.
            if (activity2.getIntent().getStringExtra("category").equals("")) {
                activity2.titleText.setText(jSONObject.getString("category"));
            } else {
                activity2.titleText.setText(activity2.getIntent().getStringExtra("category"));
            }
            JSONArray jSONArray = jSONObject.getJSONArray("post");
            // Items are appended to the existing postList, which nothing here clears first. If a
            // post lacks any of the eight keys, the loop stops: posts parsed before it stay in
            // postList, and the catch shows the error text.
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                activity2.postList.add(new PostListModel(jSONObject2.getString("id"), jSONObject2.getString("post_title"), jSONObject2.getString("post_description"), jSONObject2.getString("post_description_2"), jSONObject2.getString("post_description_3"), jSONObject2.getString("post_category"), jSONObject2.getString("publish_date"), jSONObject2.getString("image")));
            }
            if (activity2.postList.size() > 0) {
                activity2.noDataText.setVisibility(View.GONE);
                PostListAdapter postListAdapter = new PostListAdapter(activity2.activity);
                activity2.postAdapter = postListAdapter;
                // The adapter's full and filtered lists both refer to postList and its filter is
                // reset to null, so it starts unfiltered.
                postListAdapter.postList = activity2.postList;
                postListAdapter.filterpostList = postListAdapter.postList;
                postListAdapter.postListFilter = null;
                // The search box is cleared without submitting, so it matches the new adapter's
                // unfiltered state.
                activity2.searchView.setQuery(null, false);
                activity2.postRecyclerView.setAdapter(activity2.postAdapter);
                activity2.postRecyclerView.setVisibility(View.VISIBLE);
            } else {
                activity2.postRecyclerView.setVisibility(View.GONE);
                activity2.noDataText.setVisibility(View.VISIBLE);
            }
            activity2.swipeRefreshLayout.post(new DeferredUiRunnable(activity2, 13));
            activity2.progressDialog.dismiss();
            // errorText is hidden only after a successful parse, which clears any message left by
            // an earlier failure.
            activity2.errorText.setVisibility(View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
            activity2.swipeRefreshLayout.post(new DeferredUiRunnable(activity2, 13));
            activity2.progressDialog.dismiss();
            activity2.errorText.setVisibility(View.VISIBLE);
            activity2.errorText.setText("Something Wrong Try Again");
        }
    }
}
