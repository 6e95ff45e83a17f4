/*
 * Handles the course-list response for CourseListActivity. Error dismisses the progress dialog,
 * posts a DeferredUiRunnable to the refresh layout and shows the message in a snackbar. Success
 * rebuilds the activity's courseList and reattaches courseAdapter. Both paths dismiss the dialog
 * and post the same runnable, so the loading indicators end whatever the outcome.
 */
package app.listeners;

import com.cydanix.mishrajitechnical.activity.CourseListActivity;
import com.cydanix.mishrajitechnical.model.CourseListModel;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class CourseListResultListener implements VolleyResultListner {
    public final CourseListActivity activity;

    public CourseListResultListener(CourseListActivity passed){
        this.activity=passed;
    }

    @Override
    public void Error(String message) {
        this.activity.progressDialog.dismiss();
        this.activity.refreshLayout.post(new DeferredUiRunnable(this.activity,0));
        this.activity.displayMessage.displaySnackBarLong(this.activity.rootLayout,message);
    }

    @Override
    public void Success(String message) {
        // The courses are parsed first and replace the list only when parsing succeeds. If parsing
        // fails, the previous list stays as it was.
        final List<CourseListModel> parsed=new ArrayList<>();
        try {
            final JSONObject jsonObject=new JSONObject(message);
            final JSONArray courseArray=jsonObject.getJSONArray("course");
            for(int i=0;i<courseArray.length();i++){
                final JSONObject object=courseArray.getJSONObject(i);
                // All fourteen fields are read with getString, so a single course missing any one
                // key throws for the whole batch.
                final CourseListModel model=new CourseListModel(object.getString("id"),object.getString("title"),object.getString("description"),object.getString("image"),object.getString("video_url"),object.getString("total_pdf"),object.getString("total_video"),object.getString("total_mock"),object.getString("validity"),object.getString("validity1"),object.getString("price"),object.getString("sale_price"),object.getString("is_paid"),object.getString("label"));
                parsed.add(model);
            }

            // clear and addAll keep the same list object, so any existing reference to courseList
            // sees the new contents.
            this.activity.courseList.clear();
            this.activity.courseList.addAll(parsed);
            // The adapter is attached again even when no courses arrive, so it shows the current list.
            this.activity.courseAdapter.courseList=this.activity.courseList;
            this.activity.courseRecyclerView.setAdapter(this.activity.courseAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after a parse failure too, because the catch block only logs the exception.
        this.activity.progressDialog.dismiss();
        this.activity.refreshLayout.post(new DeferredUiRunnable(this.activity,0));
    }
}
