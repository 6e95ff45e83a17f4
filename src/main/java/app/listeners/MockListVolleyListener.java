/*
 * Turns the mock test list response into the quiz list screen's data. A good parse fills mockList,
 * builds a MockListAdapter over it and shows the list, or shows the no-data text when the array is
 * empty. Every outcome posts DeferredUiRunnable with code 7 on the refresh layout and dismisses
 * the progress dialog; failures and bad JSON show a message in noServerText instead.
 */
package app.listeners;

import android.view.View;

import com.cydanix.mishrajitechnical.activity.MockListActivity;
import com.cydanix.mishrajitechnical.adapter.MockListAdapter;
import com.cydanix.mishrajitechnical.model.MockListModel;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MockListVolleyListener implements VolleyResultListner {
  public final MockListActivity activity;

  public MockListVolleyListener(MockListActivity instance) {
    this.activity = instance;
  }

  @Override
  public final void Error(String error) {
    final MockListActivity activity = this.activity;
    activity.refreshLayout.post(new DeferredUiRunnable(activity, 7));
    activity.progressDialog.dismiss();
    activity.noServerText.setText(error);
    activity.noServerText.setVisibility(View.VISIBLE);
  }

  @Override
  public final void Success(String result) {
    final MockListActivity activity = this.activity;
    try {
      JSONObject jsonObject = new JSONObject(result);
      // Each item must carry all nine keys; a missing one throws and lands in the catch, leaving
      // earlier items already in mockList.
      JSONArray jsonArray = jsonObject.getJSONArray("quiz_list");
      for (int p = 0; p < jsonArray.length(); p++) {
          JSONObject jsonItemObject = jsonArray.getJSONObject(p);
          MockListModel item = new MockListModel(
            jsonItemObject.getString("id"),
            jsonItemObject.getString("title"),
            jsonItemObject.getString("description"),
            jsonItemObject.getString("image"),
            jsonItemObject.getString("quiz_time"),
            jsonItemObject.getString("negative_mark"),
            jsonItemObject.getString("positive_mark"),
            jsonItemObject.getString("is_result"),
            jsonItemObject.getString("status")
          );
          activity.mockList.add(item);
        }
      if (activity.mockList.size() > 0) {
        activity.noDataText.setVisibility(View.GONE);
        // When the screen was opened with main_cat_id, the adapter takes the subcategory's paid
        // flag from the intent; otherwise it is always built with "0".
        if (activity.getIntent().hasExtra("main_cat_id")) {
          activity.listAdapter = new MockListAdapter(activity.activity, activity.getIntent().getStringExtra("type"), activity.getIntent().getStringExtra("subcat_is_paid"));
        }
        else {
          activity.listAdapter = new MockListAdapter(activity.activity, activity.getIntent().getStringExtra("type"), "0");
        }
        MockListAdapter adapter = activity.listAdapter;
        // The adapter's full list and its filtered list both point at the same mockList object,
        // and quizListFilter is nulled so any earlier filter state is dropped.
        adapter.filterquizList = adapter.quizList = activity.mockList;
        adapter.quizListFilter = null;
        // The search box is cleared without submitting, so the new list appears unfiltered.
        activity.searchView.setQuery(null, false);
        activity.quizRecyclerView.setAdapter(activity.listAdapter);
        activity.quizRecyclerView.setVisibility(View.VISIBLE);
      }
      else {
        // An empty array hides the list but leaves noServerText hidden below, which keeps "no
        // tests" apart from a server error.
        activity.quizRecyclerView.setVisibility(View.GONE);
        activity.noDataText.setVisibility(View.VISIBLE);
      }
      activity.refreshLayout.post(new DeferredUiRunnable(activity, 7));
      activity.progressDialog.dismiss();
      activity.noServerText.setVisibility(View.GONE);
    } catch (JSONException e) {
      e.printStackTrace();
      activity.refreshLayout.post(new DeferredUiRunnable(activity, 7));
      activity.progressDialog.dismiss();
      activity.noServerText.setText("Something Wrong Try Again");
      activity.noServerText.setVisibility(View.VISIBLE);
    }
  }
}
