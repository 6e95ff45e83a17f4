package app.listeners;

import com.cydanix.mishrajitechnical.activity.CourseListActivity;
import com.cydanix.mishrajitechnical.model.CourseListModel;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rebuilds the course list from the "course" array of the response.
 */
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
        // The list is cleared before parsing, so a refresh replaces it. If parsing fails, it stays
        // empty or partly filled.
        this.activity.courseList.clear();
        try {
            final JSONObject jsonObject=new JSONObject(message);
            final JSONArray courseArray=jsonObject.getJSONArray("course");
            for(int i=0;i<courseArray.length();i++){
                final JSONObject object=courseArray.getJSONObject(i);
                final CourseListModel model=new CourseListModel(object.getString("id"),object.getString("title"),object.getString("description"),object.getString("image"),object.getString("video_url"),object.getString("total_pdf"),object.getString("total_video"),object.getString("total_mock"),object.getString("validity"),object.getString("validity1"),object.getString("price"),object.getString("sale_price"),object.getString("is_paid"),object.getString("label"));
                this.activity.courseList.add(model);
            }

            // When no courses arrive, the adapter is not attached again.
            if(this.activity.courseList.size()>0){
                this.activity.courseAdapter.courseList=this.activity.courseList;
                this.activity.courseRecyclerView.setAdapter(this.activity.courseAdapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This runs after both success and a JSON error, so the dialog is always dismissed.
        this.activity.progressDialog.dismiss();
        this.activity.refreshLayout.post(new DeferredUiRunnable(this.activity,0));
    }
}
