/*
 * Handles the reply to the mock-category orders request. Success parses the quiz_list array into
 * QuizCategoryModel rows, appends them to the activity's ordersList and shows them through a new
 * MockCategoryAdapter, or shows the no-data text when there are none. An error shows the message
 * in noServerText. Every path dismisses the progress dialog and posts DeferredUiRunnable with id 5
 * to the swipe layout.
 */
package app.listeners;

import android.view.View;

import com.cydanix.mishrajitechnical.activity.MockCatOrdersActivity;
import com.cydanix.mishrajitechnical.adapter.MockCategoryAdapter;
import com.cydanix.mishrajitechnical.model.QuizCategoryModel;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MockCatOrdersVolleyListener implements VolleyResultListner {
    public final MockCatOrdersActivity activity;
    public MockCatOrdersVolleyListener(MockCatOrdersActivity activity) {
        this.activity = activity;
    }
    @Override
    public void Error(String message) {
        activity.progressDialog.dismiss();
                // Posting to the swipe layout queues the runnable on the UI thread; all three
                // exits post the same id 5.
                activity.swipeRefreshLayout.post(new DeferredUiRunnable(activity, 5));
                activity.noServerText.setText(message);
                activity.noServerText.setVisibility(View.VISIBLE);
    }
    @Override
    public void Success(String result) {
        try{
                    JSONObject object = new JSONObject(result);
                    JSONArray jsonArray = object.getJSONArray("quiz_list");
                    // Each entry needs c_id, category, image and menu; a missing key throws and
                    // jumps to the catch, leaving the rows added so far in ordersList but not
                    // shown.
                    for(int i=0; i<jsonArray.length(); i++){
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        JSONArray childArray;
                        // childs is optional; when absent the model gets null, not an empty array.
                        if(jsonObject.has("childs")){
                            childArray = jsonObject.getJSONArray("childs");
                        } else {
                            childArray = null;
                        }
                        // The fifth to seventh arguments are fixed to "0", "" and "0" for every
                        // row.
                        QuizCategoryModel model1 = new QuizCategoryModel(
                                jsonObject.getString("c_id"),
                                jsonObject.getString("category"),
                                jsonObject.getString("image"),
                                jsonObject.getString("menu"),
                                "0",
                                "",
                                "0",
                                childArray
                        );
                        // Rows are added to the existing list; this listener never clears it.
                        activity.ordersList.add(model1);
                    }

                    // A new adapter is built for each successful reply instead of updating an
                    // existing one.
                    if (activity.ordersList.size() > 0) {
                        activity.noDataText.setVisibility(View.GONE);
                        MockCategoryAdapter adapter1 = new MockCategoryAdapter(
                                activity.context, activity.ordersList, "1","3","",
                                "","","","","","",""
                        );
                        activity.ordersRecyclerView.setAdapter(adapter1);
                    } else {
                        activity.noDataText.setVisibility(View.VISIBLE);
                    }

                    activity.progressDialog.dismiss();
                    activity.swipeRefreshLayout.post(new DeferredUiRunnable(activity, 5));
                    // The no-server message is hidden only after a successful parse.
                    activity.noServerText.setVisibility(View.GONE);
                }catch (JSONException e){
                    // A parse error shows the no-data text but leaves noServerText as it was.
                    e.printStackTrace();
                    activity.noDataText.setVisibility(View.VISIBLE);
                    activity.progressDialog.dismiss();
                    activity.swipeRefreshLayout.post(new DeferredUiRunnable(activity, 5));
                }
    }
}
