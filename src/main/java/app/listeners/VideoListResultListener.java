/*
 * Builds the video list screen from the server reply, with the launching intent deciding the mode.
 * When a c_id extra is present, the header and adapter use the intent's category, or the reply's
 * category when the intent's is empty, and the adapter gets that c_id. Without c_id, the adapter
 * gets c_id "0" and any category extra. Each video is marked bookmarked or not from the local
 * database. Then either the list or an error message is shown, and every path posts a
 * DeferredUiRunnable and dismisses the progress dialog.
 */
package app.listeners;

import android.view.View;

import com.cydanix.mishrajitechnical.activity.VideoListActivity;
import com.cydanix.mishrajitechnical.adapter.VideoListAdapter;
import com.cydanix.mishrajitechnical.model.VideosListModel;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VideoListResultListener implements VolleyResultListner {
    @Override
    public final void Success(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // The header text is set only in c_id mode. This test repeats the one below that picks
            // the adapter's category.
            if (activity.getIntent().hasExtra("c_id")) {
                // In c_id mode the category extra must also be present, since equals is called on
                // it directly.
                if (activity.getIntent().getStringExtra("category").equals(""))
                    activity.categoryTextView.setText(jsonObject.getString("category"));
                else
                    activity.categoryTextView.setText(activity.getIntent().getStringExtra("category"));
            }
            String category = "";
            if (activity.getIntent().hasExtra("c_id")) {
                if (activity.getIntent().getStringExtra("category").equals(""))
                    category = jsonObject.getString("category");
                else
                    category = activity.getIntent().getStringExtra("category");
                // The third argument is "0" here and "1" in the branch without c_id.
                activity.adapter = new VideoListAdapter(activity.activity, "list", "0", activity.getIntent().getStringExtra("c_id"), category);
            } else {
                if (activity.getIntent().hasExtra("category"))
                    category = activity.getIntent().getStringExtra("category");
                activity.adapter = new VideoListAdapter(activity.activity, "list", "1", "0", category);
            }
            JSONArray jsonArray = jsonObject.getJSONArray("videos");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                VideosListModel model = new VideosListModel(object.getString("id"),
                        object.getString("title"),
                        object.getString("link"),
                        object.getString("publish_date"),
                        activity.database.existsItemBookmark(object.getString("id"), "6"));
                activity.videoList.add(model);
            }
            if (activity.videoList.size() > 0) {
                activity.errorTextView.setVisibility(View.GONE);
                // The adapter's list and filtered list are the same object as videoList. Resetting
                // the filter and the search query makes the new data show unfiltered.
                activity.adapter.videosList = activity.videoList;
                activity.adapter.filtervideoList = activity.adapter.videosList;
                activity.adapter.videoListFilter = null;
                activity.searchView.setQuery(null, false);
                activity.videoRecyclerView.setAdapter(activity.adapter);
                activity.videoRecyclerView.setVisibility(View.VISIBLE);
            } else {
                activity.showError("No Record Found");
                activity.videoRecyclerView.setVisibility(View.GONE);
            }
            activity.refreshLayout.post(new DeferredUiRunnable(activity, 20));
            activity.progressDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
            activity.refreshLayout.post(new DeferredUiRunnable(activity, 20));
            activity.progressDialog.dismiss();
            activity.showError("Something Wrong Try Again");
        }
    }

    @Override
    public final void Error(String error) {
        activity.refreshLayout.post(new DeferredUiRunnable(activity, 20));
        activity.progressDialog.dismiss();
        activity.showError(error);
    }

    public VideoListResultListener(VideoListActivity activity) {
        this.activity = activity;
    }

    public final VideoListActivity activity;
}
