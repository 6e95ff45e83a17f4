/*
 * Turns the course-subject response into a list on screen. Success reads the "subject" array into
 * CourseSubjectModel entries in the activity's subjectsList, then either binds an adapter built
 * from this screen's launch extras or shows "No Record Found". Error shows the server message
 * instead. The progress dialog is dismissed in every outcome.
 */
package app.listeners;

import android.view.View;

import com.cydanix.mishrajitechnical.activity.CourseSubjectActivity;
import com.cydanix.mishrajitechnical.adapter.CourseSubjectAdapter;
import com.cydanix.mishrajitechnical.model.CourseSubjectModel;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CourseSubjectResponseListener implements VolleyResultListner {
    public final CourseSubjectActivity activity;

    public CourseSubjectResponseListener(CourseSubjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void Success(String obj) {
        try {
            CourseSubjectActivity courseSubjectActivity = activity;
            // The list is emptied first so that reloading replaces the subjects rather than adding
            // to them.
            courseSubjectActivity.subjectsList.clear();
            // A missing "subject" key or malformed JSON throws JSONException. The catch below only
            // logs it, leaving the list empty and the views as they were.
            JSONArray jsonArray = new JSONObject(obj).getJSONArray("subject");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // All eight fields are read with getString, so a missing key in any item stops
                // parsing at that item. Items already added stay in the list.
                CourseSubjectModel courseSubjectModel = new CourseSubjectModel(
                        jsonObject.getString("id"),
                        jsonObject.getString("title"),
                        jsonObject.getString("image"),
                        jsonObject.getString("total_pdf"),
                        jsonObject.getString("total_video"),
                        jsonObject.getString("total_mock"),
                        jsonObject.getString("live_tik"),
                        jsonObject.getString("status")
                );
                activity.subjectsList.add(courseSubjectModel);
            }
            if (courseSubjectActivity.subjectsList.size() > 0) {
                // The adapter gets the course id, title, amount, show_amount, validity, validity1
                // and is_paid from the screen's launch intent, not from the response.
                CourseSubjectAdapter courseSubjectAdapter = new CourseSubjectAdapter(courseSubjectActivity.activity, courseSubjectActivity.getIntent().getStringExtra("id"), courseSubjectActivity.getIntent().getStringExtra("title"), courseSubjectActivity.getIntent().getStringExtra("amount"), courseSubjectActivity.getIntent().getStringExtra("show_amount"), courseSubjectActivity.getIntent().getStringExtra("validity"), courseSubjectActivity.getIntent().getStringExtra("validity1"), courseSubjectActivity.getIntent().getStringExtra("is_paid"));
                // The adapter shares the activity's list object rather than a copy, so later
                // changes to subjectsList show through it.
                courseSubjectAdapter.courseSubjectList = courseSubjectActivity.subjectsList;
                activity.subjectsRecyclerView.setAdapter(courseSubjectAdapter);
                activity.errorText.setVisibility(View.GONE);
                activity.subjectsRecyclerView.setVisibility(View.VISIBLE);
            } else {
                activity.errorText.setText("No Record Found");
                activity.errorText.setVisibility(View.VISIBLE);
                activity.subjectsRecyclerView.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This sits outside the try, so the progress dialog closes after success and after a parse
        // failure alike.
        activity.progressDialog.dismiss();
    }

    @Override
    public final void Error(String message) {
        // The message passed in is shown as given, in the same error text view used for the empty
        // case.
        activity.errorText.setText(message);
        activity.errorText.setVisibility(View.VISIBLE);
        activity.progressDialog.dismiss();
    }
}
