/*
 * Handles the result of a request for a course's video list: Success parses the "videos" array
 * into models of id, title, link, status and live_tik, collects them in the fragment's items list
 * and installs a new adapter or shows "No Record Found". Error shows the message, and both paths
 * dismiss the fragment's progress dialog.
 */
package course.listeners;

import android.view.View;

import com.cydanix.mishrajitechnical.adapter.CourseVideoListAdapter;
import com.cydanix.mishrajitechnical.fragment.CourseVideoFragment;
import com.cydanix.mishrajitechnical.model.CourseVideoListModel;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CourseVideoResultListener implements VolleyResultListner {

    public final com.cydanix.mishrajitechnical.fragment.CourseVideoFragment fragment;

    public CourseVideoResultListener(CourseVideoFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void Error(String message) {

        fragment.errorTextView.setText( message );
        fragment.errorTextView.setVisibility(View.VISIBLE);
        fragment.progressDialog.dismiss();
    }

    @Override
    public void Success(String result) {

        JSONObject jsonObject;

        try {

            // Clearing first makes each response replace, not extend, the earlier list.
            fragment.items.clear();
            jsonObject = new JSONObject(result);
            JSONArray jsonArray = jsonObject.getJSONArray("videos");

            for (int i = 0; i < jsonArray.length(); i++) {

                jsonObject = jsonArray.getJSONObject(i);

                CourseVideoListModel videoListModel =
                        new CourseVideoListModel
                                (
                                        jsonObject.getString("id"),
                                        jsonObject.getString("title"),
                                        jsonObject.getString("link"),
                                        jsonObject.getString("status"),
                                        jsonObject.getString("live_tik")
                                );
                fragment.items.add(videoListModel);

            }

            if(fragment.items.size() > 0) {

                // The adapter gets the fragment's context, isPaid flag and the literal "list", and
                // then shares the same list object as fragment.items.
                CourseVideoListAdapter adapter = new CourseVideoListAdapter( fragment.context, fragment.isPaid, "list");
                adapter.videoList = fragment.items;
                fragment.recyclerView.setAdapter(adapter);
                fragment.errorTextView.setVisibility(View.GONE);
                fragment.recyclerView.setVisibility(View.VISIBLE);

            } else {

                fragment.errorTextView.setText("No Record Found");
                fragment.errorTextView.setVisibility(View.VISIBLE);
                fragment.recyclerView.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs after both a successful parse and a JSONException.
        fragment.progressDialog.dismiss();
    }

}
