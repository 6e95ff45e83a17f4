/*
 * Turns the quiz_list reply into QuizListOldModel rows and shows them in the activity's recycler
 * view, or shows an empty or server-error message instead. The success, JSON-error and
 * server-error paths all dismiss the progress dialog and post DeferredUiRunnable with index 8 to
 * the refresh layout, which runs it after the current UI work.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydanix.mishrajitechnical.activity.MockOrdersActivity;
import com.cydanix.mishrajitechnical.adapter.QuizListOldAdapter;
import com.cydanix.mishrajitechnical.model.QuizListOldModel;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MockOrdersResponseListener implements VolleyResultListner {

  public final MockOrdersActivity activity;

  public MockOrdersResponseListener(MockOrdersActivity activity) {
    this.activity = activity;
  }

  /**
   * Server errors are shown in noServerText, not noDataText, and the list is left untouched.
   */
  @Override
  public void Error(String message) {
    activity.progressDialog.dismiss();
    activity.refreshLayout.post(new DeferredUiRunnable(activity, 8));

    activity.noServerText.setText(message);
    activity.noServerText.setVisibility(View.VISIBLE);
  }

  @Override
  public void Success(String message) {

    try {
      JSONObject jsonObject = new JSONObject(message);

      // Rows are appended to ordersList; nothing here clears it first, so any earlier rows stay.
      JSONArray ordersArray = jsonObject.getJSONArray("quiz_list");

      for (int i=0; i<ordersArray.length(); i++) {
        JSONObject orderObject = ordersArray.getJSONObject(i);

        // Every key read here is required; a missing one throws, ending the loop with earlier rows
        // already added but no adapter set, and the catch shows noDataText.
        QuizListOldModel model = new QuizListOldModel(orderObject.getString("id"), orderObject.getString("title"), orderObject.getString("description"),
            orderObject.getString("image"), orderObject.getString("quiz_time"), orderObject.getString("negative_mark"), orderObject.getString("positive_mark"),
            orderObject.getString("is_result"));
        activity.ordersList.add(model);
      }

      if (activity.ordersList.size() > 0) {
        activity.noDataText.setVisibility(View.GONE);

        activity.ordersRecyclerView.setLayoutManager(new LinearLayoutManager(activity.activity));

        // A new adapter with second argument "1" is built on each successful reply and given the
        // activity's list object itself, so it sees later changes to ordersList.
        QuizListOldAdapter adapter = new QuizListOldAdapter(activity.activity, "1");
        adapter.quizList = activity.ordersList;
        activity.ordersRecyclerView.setAdapter(adapter);
      } else {
        activity.noDataText.setVisibility(View.VISIBLE);
      }

      activity.progressDialog.dismiss();
      activity.refreshLayout.post(new DeferredUiRunnable(activity, 8));
      // noServerText is hidden only on success; the JSON-error path leaves it as it was.
      activity.noServerText.setVisibility(View.GONE);

    } catch (JSONException e) {
      e.printStackTrace();
      activity.noDataText.setVisibility(View.VISIBLE);
      activity.progressDialog.dismiss();
      activity.refreshLayout.post(new DeferredUiRunnable(activity, 8));
    }

  }

}
