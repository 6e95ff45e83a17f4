/*
 * Handles the result of a request for a course's mock-test list and writes it straight into the
 * given fragment's public fields and views. Error shows the message in the error text view;
 * Success parses the "quiz_list" array into models held in the fragment's items list, then either
 * installs a new adapter on the recycler view or shows "No Record Found". Every path ends by
 * dismissing the fragment's progress dialog, so the fragment must have created its views and that
 * dialog before a result arrives.
 */
package course.listeners;

import android.view.View;

import com.cydanix.mishrajitechnical.adapter.CourseMockListAdapter;
import com.cydanix.mishrajitechnical.fragment.CourseMockFragment;
import com.cydanix.mishrajitechnical.model.CourseMockListModel;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CourseMockResultListener implements VolleyResultListner {

    /**
     * The fragment whose items, context, isPaid, courseName, views and progress dialog this
     * listener reads and changes directly.
     */
    public final CourseMockFragment fragment;

    public CourseMockResultListener(CourseMockFragment fragment) {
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

            // The list is emptied in place first, so a second response replaces the earlier
            // entries instead of adding to them.
            fragment.items.clear();
            jsonObject = new JSONObject(result);
            // A body without a "quiz_list" array throws JSONException here and goes to the catch
            // branch.
            JSONArray jsonArray = jsonObject.getJSONArray("quiz_list");

            // Every key is read with getString, so one missing field throws JSONException and
            // stops the loop. Entries added before that point are cleared in the catch below.
            for (int i = 0; i < jsonArray.length(); i++) {

                jsonObject = jsonArray.getJSONObject(i);

                CourseMockListModel mockListModel = new CourseMockListModel
                        (
                                jsonObject.getString("id"),
                                jsonObject.getString("image"),
                                jsonObject.getString("title"),
                                jsonObject.getString("description"),
                                jsonObject.getString("quiz_time"),
                                jsonObject.getString("negative_mark"),
                                jsonObject.getString("positive_mark"),
                                jsonObject.getString("is_result"),
                                jsonObject.getString("status")
                        );
                fragment.items.add(mockListModel);

            }

            // For example {"quiz_list":[]} leaves items empty and takes the else branch.
            if(fragment.items.size() > 0) {

                CourseMockListAdapter adapter = new CourseMockListAdapter( fragment.context, fragment.isPaid, fragment.courseName);
                // The adapter's testList and fragment.items are the same list object after this
                // assignment.
                adapter.testList = fragment.items;
                fragment.recyclerView.setAdapter(adapter);
                fragment.errorTextView.setVisibility(View.GONE);
                fragment.recyclerView.setVisibility(View.VISIBLE);

            } else {

                fragment.errorTextView.setText("No Record Found");
                fragment.errorTextView.setVisibility(View.VISIBLE);
                fragment.recyclerView.setVisibility(View.GONE);

            }

        } catch (JSONException e) {
            // On a parse failure the list is emptied and the error text is shown. The dialog is
            // still dismissed below.
            e.printStackTrace();
            fragment.items.clear();
            // The existing adapter, if any, is told about the in-place clear so it does not keep
            // showing stale rows.
            if (fragment.recyclerView.getAdapter() != null) {
                fragment.recyclerView.getAdapter().notifyDataSetChanged();
            }
            fragment.errorTextView.setText("No Record Found");
            fragment.errorTextView.setVisibility(View.VISIBLE);
            fragment.recyclerView.setVisibility(View.GONE);
        }

        // Reached after both a successful parse and a JSONException.
        fragment.progressDialog.dismiss();
    }

}
