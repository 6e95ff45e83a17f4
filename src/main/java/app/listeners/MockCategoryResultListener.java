/*
 * Handles the reply for the mock test category list. Success turns each entry of the "quiz" array
 * into a QuizCategoryModel appended to the activity's mockList, then builds a MockCategoryAdapter
 * over the list, or shows the no-data text when the list is empty. Every outcome (success, parse
 * failure or network error) dismisses the progress dialog and posts a DeferredUiRunnable to the
 * refresh layout. The failure paths also show the error text.
 */
package app.listeners;

import android.view.View;

import com.cydanix.mishrajitechnical.activity.MockCategoryActivity;
import com.cydanix.mishrajitechnical.adapter.MockCategoryAdapter;
import com.cydanix.mishrajitechnical.model.QuizCategoryModel;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MockCategoryResultListener implements VolleyResultListner {
    @Override
    public final void Success(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray jsonArray = jsonObject.getJSONArray("quiz");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                // childs is optional. Entries without it pass null to the model rather than an
                // empty array.
                JSONArray jsonArray1 = null;
                if (object.has("childs")) {
                    jsonArray1 = object.getJSONArray("childs");
                }
                QuizCategoryModel model = new QuizCategoryModel(object.getString("c_id"),
                        object.getString("category"),
                        object.getString("image"),
                        object.getString("menu"),
                        object.getString("price"),
                        object.getString("description"),
                        object.getString("is_paid"),
                        jsonArray1);
                // mockList is not cleared here, so entries build up across calls unless the
                // activity empties it first.
                activity.mockList.add(model);
            }

            if (activity.mockList.size() > 0) {
                // coins_1inr is read from the top-level object after the loop. A body without it
                // throws at this point and ends in the catch branch, even though the rows were
                // already added.
                MockCategoryAdapter adapter = new MockCategoryAdapter(activity.activity, activity.mockList, "1", "1", "", "", "", "", "", "", "", jsonObject.getString("coins_1inr"));
                activity.quizRecyclerView.setAdapter(adapter);
            } else
                activity.noDataText.setVisibility(View.VISIBLE);
            activity.progressDialog.dismiss();
            activity.refreshLayout.post(new DeferredUiRunnable(activity, 6));
            activity.errorText.setVisibility(View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
            activity.progressDialog.dismiss();
            activity.refreshLayout.post(new DeferredUiRunnable(activity, 6));
            activity.errorText.setVisibility(View.VISIBLE);
            activity.errorText.setText(e.getMessage());
        }
    }

    @Override
    public final void Error(String error) {
        activity.progressDialog.dismiss();
        activity.refreshLayout.post(new DeferredUiRunnable(activity, 6));
        activity.errorText.setVisibility(View.VISIBLE);
        activity.errorText.setText(error);
    }

    public MockCategoryResultListener(MockCategoryActivity activity) {
        this.activity = activity;
    }

    public final MockCategoryActivity activity;
}
