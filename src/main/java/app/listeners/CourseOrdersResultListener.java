/*
 * Handles the server reply for the user's purchased courses. It rebuilds the orders screen's list
 * from the "course" array, binds it to the screen's existing adapter, and swaps between the list
 * and an empty-state text. The screen's progress dialog is dismissed on both success and error, so
 * the request using this listener is expected to have shown it.
 */
package app.listeners;

import android.view.View;

import com.cydanix.mishrajitechnical.activity.CourseOrdersActivity;
import com.cydanix.mishrajitechnical.adapter.CourseListAdapter;
import com.cydanix.mishrajitechnical.model.CourseListModel;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CourseOrdersResultListener implements VolleyResultListner {

 public final CourseOrdersActivity activity;

    public CourseOrdersResultListener(CourseOrdersActivity activity) {
        this.activity=activity;
    }

    @Override
    public void Success(String result) {

        // Clearing first means a repeated reply replaces the list rather than appending to it.
        activity.ordersList.clear();

        try {

            JSONObject object=new JSONObject(result);
            JSONArray jsonArray=object.getJSONArray("course");

            for(int i=0;i<jsonArray.length();i++)
            {
                JSONObject object1= jsonArray.getJSONObject(i);

                // Every one of these keys must be present. A missing key throws JSONException,
                // which ends the loop and leaves the views untouched, while entries already added
                // stay in the list.
                CourseListModel courseListModel=new CourseListModel(object1.getString("id"),
                        object1.getString("title"),
                        object1.getString("description"),
                        object1.getString("image"),
                        object1.getString("video_url"),
                        object1.getString("total_pdf"),
                        object1.getString("total_video"),
                        object1.getString("total_mock"),
                        object1.getString("validity"),
                        object1.getString("validity1"),
                        object1.getString("price"),
                        object1.getString("sale_price"),
                        object1.getString("is_paid"),
                        object1.getString("label"));

                activity.ordersList.add(courseListModel);

            }

            if(activity.ordersList.size()>0)
            {
                CourseListAdapter adapter = activity.courseListAdapter;
                // The adapter is handed the screen's own list object, so later changes to
                // ordersList show through it.
                adapter.courseList = activity.ordersList;
                activity.ordersRecyclerView.setAdapter(adapter);

                activity.emptyOrdersText.setVisibility(View.GONE);
                activity.ordersRecyclerView.setVisibility(View.VISIBLE);
            }
            else
            {
                activity.ordersRecyclerView.setVisibility(View.GONE);
                activity.emptyOrdersText.setVisibility(View.VISIBLE);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This runs after the catch as well, so a malformed reply still closes the dialog.
        activity.progressDialog.dismiss();

    }

    @Override
    public void Error(String errorResult) {
        activity.progressDialog.dismiss();
        activity.displayMessage.displaySnackBarLong(activity.rootLayout,errorResult);
    }

}
