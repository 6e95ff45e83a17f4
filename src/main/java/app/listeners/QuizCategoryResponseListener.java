/*
 * Builds the quiz category grid from a server response. Success reads the "quiz" array into
 * QuizCategoryModel entries, each with its optional child array, and shows them in a two-column
 * grid or shows the no-data text. Error shows the server message. The progress dialog is dismissed
 * and refreshing is stopped in every outcome, more than once on some paths.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cydanix.mishrajitechnical.activity.QuizCategoryActivity;
import com.cydanix.mishrajitechnical.adapter.QuizCategoryAdapter;
import com.cydanix.mishrajitechnical.model.QuizCategoryModel;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class QuizCategoryResponseListener implements VolleyResultListner {
    public final QuizCategoryActivity activity;

    public QuizCategoryResponseListener(QuizCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void Success(String obj) {
        String catID;
        String catName;
        String image;
        String isActive;
        Throwable e;
        try {
            QuizCategoryActivity quizCategoryActivity;
            JSONArray jsonArray = new JSONObject(obj).getJSONArray("quiz");
            // The list is cleared only after the "quiz" array is found, so a response without that
            // key leaves the previous categories in place.
            activity.list.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                JSONArray childArray = null;
                // "childs" is optional. Categories without it get a null child array rather than
                // an empty one.
                if (jsonObject.has("childs")) {
                    childArray = jsonObject.getJSONArray("childs");
                }
                catID = jsonObject.getString("c_id");
                catName = jsonObject.getString("category");
                image = jsonObject.getString("image");
                isActive = jsonObject.getString("menu");
                // Only id, name, image, menu and children come from the response; the other
                // constructor arguments are fixed values.
                QuizCategoryModel quizCategoryModel = new QuizCategoryModel(catID, catName, image, isActive, "0", "", "0", childArray);
                activity.list.add(quizCategoryModel);
            }
            if (activity.list.size() > 0) {
                quizCategoryActivity = activity;
                // Two columns per row.
                activity.quizRecyclerView.setLayoutManager(new GridLayoutManager(quizCategoryActivity.activity, 2));
                QuizCategoryAdapter quizCategoryAdapter = new QuizCategoryAdapter(quizCategoryActivity.activity, activity.list, "0");
                quizCategoryAdapter.notifyDataSetChanged();
                activity.quizRecyclerView.setAdapter(quizCategoryAdapter);
            } else {
                quizCategoryActivity = activity;
                activity.noDataTextView.setVisibility(View.VISIBLE);
            }
            // quizCategoryActivity is assigned in both branches above, so it is always set here.
            quizCategoryActivity.progressDialog.dismiss();
            QuizCategoryActivity.stopRefreshing(activity);
        } catch (JSONException e2) {
            e = e2;
            e.printStackTrace();
            QuizCategoryActivity.stopRefreshing(activity);
            activity.progressDialog.dismiss();
            activity.noDataTextView.setVisibility(View.VISIBLE);
        }
        // This runs after the catch as well, so after a parse failure the progress dialog and
        // refresh are stopped a second time. The no-data text stays visible.
        activity.progressDialog.dismiss();
        QuizCategoryActivity.stopRefreshing(activity);
        // Hiding the error view here clears a message left by an earlier Error call, even when
        // parsing failed.
        activity.errorTextView.setVisibility(View.GONE);
    }

    @Override
    public final void Error(String message) {
        activity.progressDialog.dismiss();
        QuizCategoryActivity.stopRefreshing(activity);
        // The view is made visible before its text is set; both happen on this same call.
        activity.errorTextView.setVisibility(View.VISIBLE);
        activity.errorTextView.setText(message);
    }
}
