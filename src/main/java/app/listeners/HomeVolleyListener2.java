/*
 * Handles three kinds of home screen item lookups, chosen by requestType: 0 for a video, 1 for a
 * quiz, and any other value for a mock test. When a response has result "1", it opens the matching
 * screen with the fields the server returned plus the itemId given at construction. Videos go to a
 * YouTube embed player or the in-app video player; quizzes and mock tests go to
 * QuizInstructionActivity with type "0" or "1". Other results show a toast, and every path of both
 * callbacks ends by dismissing the activity's progress dialog.
 */
package app.listeners;

import android.content.Intent;

import com.cydanix.mishrajitechnical.activity.HomeActivity;
import com.cydanix.mishrajitechnical.activity.QuizInstructionActivity;
import com.cydanix.mishrajitechnical.activity.VideoPlayerActivity;
import com.cydanix.mishrajitechnical.activity.YoutubePlayerEmbedActivity;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONException;
import org.json.JSONObject;

public final class HomeVolleyListener2 implements VolleyResultListner {
    /**
     * Selects the branch in both callbacks; any value other than 0 or 1 takes the mock test
     * branch.
     */
    public final int requestType;
    public final HomeActivity activity;
    /**
     * Id of the requested item. It is passed on as video_id or id and is not read from the
     * response.
     */
    public final String itemId;

    public HomeVolleyListener2(HomeActivity homeActivity, String itemId, int requestType) {
        this.requestType = requestType;
        this.activity = homeActivity;
        this.itemId = itemId;
    }

    @Override
    public final void Error(String str) {
        // In all three cases the error text is shown as a short toast, then the dialog is
        // dismissed.
        switch (this.requestType) {
            case 0:
                this.activity.displayMessage.displayToastShort(this.activity.homeContext, str);
                this.activity.progressDialog.dismiss();
                return;
            case 1:
                this.activity.displayMessage.displayToastShort(this.activity.homeContext, str);
                this.activity.progressDialog.dismiss();
                return;
            default:
                this.activity.displayMessage.displayToastShort(this.activity.homeContext, str);
                this.activity.progressDialog.dismiss();
                return;
        }
    }

    @Override
    public final void Success(String str) {
        Intent intent;
        switch (this.requestType) {
            case 0:
                try {
                    JSONObject response = new JSONObject(str);
                    // getString throws JSONException when a key is missing. That skips the launch
                    // and goes to the catch below with no toast, but the dialog is still dismissed
                    // after it.
                    if (response.getString("result").equals("1")) {
                        String categoryId = response.getString("category_id");
                        String categoryName = response.getString("category_name");
                        String title = response.getString("title");
                        String link = response.getString("link");
                        // A link containing "youtu.be/" or "youtube.com" anywhere in the string
                        // goes to YoutubePlayerEmbedActivity; any other link goes to
                        // VideoPlayerActivity.
                        if (link.contains("youtu.be/") || link.contains("youtube.com")) {
                            intent = new Intent(this.activity.homeContext, YoutubePlayerEmbedActivity.class);
                        } else {
                            intent = new Intent(this.activity.homeContext, VideoPlayerActivity.class);
                        }
                        // Both player activities receive the same five extras, so either can be
                        // chosen by the check above.
                        intent.putExtra("category_id", categoryId);
                        intent.putExtra("category_name", categoryName);
                        intent.putExtra("video_id", this.itemId);
                        intent.putExtra("video_title", title);
                        intent.putExtra("video_link", link);
                        this.activity.homeContext.startActivity(intent);
                    } else if (response.getString("result").equals("0")) {
                        this.activity.displayMessage.displayToastShort(this.activity.homeContext, "Video is not available.");
                    } else {
                        this.activity.displayMessage.displayToastShort(this.activity.homeContext, "Something went wrong.");
                    }
                } catch (JSONException e) {
                    // A parse failure only logs the stack trace; the user sees no message, though
                    // the dialog below still closes.
                    e.printStackTrace();
                }
                this.activity.progressDialog.dismiss();
                return;
            case 1:
                try {
                    JSONObject response = new JSONObject(str);
                    if (response.getString("result").equals("1")) {
                        String categoryId = response.getString("category_id");
                        String categoryName = response.getString("category_name");
                        String title = response.getString("title");
                        String description = response.getString("description");
                        // quiz_time and both marks are passed on as the strings the server sent,
                        // without parsing.
                        String quizTime = response.getString("quiz_time");
                        String positiveMark = response.getString("positive_mark");
                        String negativeMark = response.getString("negative_mark");
                        Intent quizIntent = new Intent(this.activity.homeContext, QuizInstructionActivity.class);
                        // type "0" marks a quiz; the mock test branch sends "1" to the same
                        // activity with the same other extras.
                        quizIntent.putExtra("type", "0");
                        quizIntent.putExtra("id", this.itemId);
                        quizIntent.putExtra("title", title);
                        quizIntent.putExtra("description", description);
                        quizIntent.putExtra("quiz_time", quizTime);
                        quizIntent.putExtra("positive_mark", positiveMark);
                        quizIntent.putExtra("negative_mark", negativeMark);
                        this.activity.homeContext.startActivity(quizIntent);
                    } else if (response.getString("result").equals("0")) {
                        this.activity.displayMessage.displayToastShort(this.activity.homeContext, "Quiz is not available.");
                    } else {
                        this.activity.displayMessage.displayToastShort(this.activity.homeContext, "Something went wrong.");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                this.activity.progressDialog.dismiss();
                return;
            default:
                try {
                    JSONObject response = new JSONObject(str);
                    if (response.getString("result").equals("1")) {
                        String categoryId = response.getString("category_id");
                        String categoryName = response.getString("category_name");
                        String title = response.getString("title");
                        String description = response.getString("description");
                        String quizTime = response.getString("quiz_time");
                        String positiveMark = response.getString("positive_mark");
                        String negativeMark = response.getString("negative_mark");
                        Intent mockIntent = new Intent(this.activity.homeContext, QuizInstructionActivity.class);
                        // type "1" tells QuizInstructionActivity this is a mock test; the id is
                        // still the itemId given at construction.
                        mockIntent.putExtra("type", "1");
                        mockIntent.putExtra("id", this.itemId);
                        mockIntent.putExtra("title", title);
                        mockIntent.putExtra("description", description);
                        mockIntent.putExtra("quiz_time", quizTime);
                        mockIntent.putExtra("positive_mark", positiveMark);
                        mockIntent.putExtra("negative_mark", negativeMark);
                        this.activity.homeContext.startActivity(mockIntent);
                    } else if (response.getString("result").equals("-1")) {
                        this.activity.displayMessage.displayToastShort(this.activity.homeContext, "Mock Test is not pay by you.");
                    } else if (response.getString("result").equals("0")) {
                        this.activity.displayMessage.displayToastShort(this.activity.homeContext, "Mock Test is not available.");
                    } else {
                        this.activity.displayMessage.displayToastShort(this.activity.homeContext, "Something went wrong.");
                    }
                } catch (JSONException e) {
                    // As in the other branches, a malformed response only logs, and the dialog
                    // below still closes.
                    e.printStackTrace();
                }
                this.activity.progressDialog.dismiss();
                return;
        }
    }
}
