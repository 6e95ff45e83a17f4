/*
 * Handles the reply to the notifications request for NotificationNewActivity. Success clears and
 * refills the activity's notifications list from the notifications array, then either shows it
 * through the activity's existing adapter or shows a no-notification message. Errors and parse
 * failures show a message in place of the list. Each of the three paths ends by dismissing the
 * progress dialog and posting NotificationRefreshRunnable with id 1 to the refresh layout.
 */
package app.listeners;

import android.view.View;

import com.cydanix.mishrajitechnical.activity.NotificationNewActivity;
import com.cydanix.mishrajitechnical.model.NotificationNewModel;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NotificationNewVolleyListener implements VolleyResultListner {
    public final NotificationNewActivity activity;
    public NotificationNewVolleyListener(NotificationNewActivity activity) {
        this.activity = activity;
    }
    @Override
    public void Error(String message) {
        // The server's message is shown in place of the list, which is hidden.
        activity.errorText.setVisibility(View.VISIBLE);
        activity.errorText.setText(message);
        activity.recyclerView.setVisibility(View.GONE);
        activity.progressDialog.dismiss();
        activity.refreshLayout.post(new NotificationRefreshRunnable(activity, 1));
    }
    @Override
    public void Success(String result) {
        try {
            // Clearing first makes a repeated request replace the list rather than add to it; if
            // parsing then fails, the list is left empty or partly filled.
            activity.notifications.clear();
            JSONObject jsonObject = new JSONObject(result);
            JSONArray notificationArray = jsonObject.getJSONArray("notifications");
            for (int i = 0; i < notificationArray.length(); i++) {
                JSONObject object = notificationArray.getJSONObject(i);
                // All 24 keys are read with getString, so a notification missing any of them
                // throws JSONException and sends the whole reply to the catch block.
                NotificationNewModel notificationModel = new NotificationNewModel(
                        object.getString("id"),
                        object.getString("post"),
                        object.getString("post_category"),
                        object.getString("quiz"),
                        object.getString("quiz_category"),
                        object.getString("mock"),
                        object.getString("mock_category"),
                        object.getString("pdf"),
                        object.getString("pdf_category"),
                        object.getString("ebook"),
                        object.getString("ebook_category"),
                        object.getString("video"),
                        object.getString("video_category"),
                        object.getString("audio"),
                        object.getString("audio_category"),
                        object.getString("course"),
                        object.getString("course_category"),
                        object.getString("title"),
                        object.getString("message"),
                        object.getString("image"),
                        object.getString("url"),
                        object.getString("menu"),
                        object.getString("send_for"),
                        object.getString("date")
                );
                activity.notifications.add(notificationModel);
            }

            if(activity.notifications.size() > 0){
                activity.errorText.setVisibility(View.GONE);
                // The adapter's list field now points at the same list object, not a copy;
                // reattaching the adapter makes the view rebind its rows.
                activity.adapter.notificationList = activity.notifications;
                activity.recyclerView.setAdapter(activity.adapter);
                activity.recyclerView.setVisibility(View.VISIBLE);
            } else {
                activity.errorText.setVisibility(View.VISIBLE);
                // An empty array is treated as a message state, not an error, but uses the same
                // text view.
                activity.errorText.setText("No Notification available.");
                activity.recyclerView.setVisibility(View.GONE);
            }
            activity.progressDialog.dismiss();
            // Posted to the refresh layout so it runs on the UI thread after this callback.
            activity.refreshLayout.post(new NotificationRefreshRunnable(activity, 1));
        }catch (JSONException e){
            e.printStackTrace();
            activity.errorText.setVisibility(View.VISIBLE);
            // Parse failures show a generic message instead of the exception text.
            activity.errorText.setText("Something went wrong.");
            activity.recyclerView.setVisibility(View.GONE);
            activity.progressDialog.dismiss();
            activity.refreshLayout.post(new NotificationRefreshRunnable(activity, 1));
        }
    }
}
