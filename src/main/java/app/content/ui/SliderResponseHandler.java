/*
 * Receives the server reply for a slider item and opens the matching screen: mode 0 opens a video
 * player, mode 1 the quiz instructions, and any other mode the mock test instructions. The item id
 * given at construction is not read from the reply but is passed on as the video or quiz id. Each
 * branch opens a screen only when result is "1", shows a toast for the other known codes, and
 * closes the adapter's progress dialog on every path, including after a JSON error, which is only
 * logged.
 */
package app.content.ui;

import android.content.Intent;

import com.cydanix.mishrajitechnical.activity.QuizInstructionActivity;
import com.cydanix.mishrajitechnical.activity.VideoPlayerActivity;
import com.cydanix.mishrajitechnical.activity.YoutubePlayerEmbedActivity;
import com.cydanix.mishrajitechnical.adapter.SliderAdapter;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles VolleyResultListner callbacks for SliderAdapter,
 * one per section type (0=video, 1=quiz, any other=mock test).
 */
public final class SliderResponseHandler implements VolleyResultListner {

    public final SliderAdapter adapter;
    /**
     * Id of the tapped item, forwarded unchanged as video_id or id, since no id is read from the
     * reply.
     */
    public final String itemId;
    public final int mode; // 0 = video, 1 = quiz, other = mock test

    public SliderResponseHandler(SliderAdapter adapter, String itemId, int mode) {
        this.adapter = adapter;
        this.itemId = itemId;
        this.mode = mode;
    }

    @Override
    public void Success(String result) {
        // Mode fixes the branch; e.g. mode 2 and mode -1 both take the mock test path.
        switch (mode) {
            case 0: handleVideoSuccess(result); break;
            case 1: handleQuizSuccess(result); break;
            default: handleMockTestSuccess(result); break;
        }
    }

    /**
     * Shows the request layer's message as it is and closes the dialog; this is the same for all
     * three modes.
     */
    @Override
    public void Error(String result) {
        adapter.displayMessage.displayToastShort(adapter.context, result);
        adapter.progressDialog.dismiss();
    }

    private void handleVideoSuccess(String result) {
        try {
            JSONObject responseObject = new JSONObject(result);
            if (responseObject.getString("result").equals("1")) {
                String categoryId = responseObject.getString("category_id");
                String categoryName = responseObject.getString("category_name");
                String title = responseObject.getString("title");
                String videoLink = responseObject.getString("link");

                Intent intent;
                // A plain substring test: a link containing either YouTube host string anywhere
                // goes to the embed player, and anything else, e.g. a direct mp4 link, goes to
                // VideoPlayerActivity.
                if (videoLink.contains("youtu.be/") || videoLink.contains("youtube.com")) {
                    intent = new Intent(adapter.context, YoutubePlayerEmbedActivity.class);
                } else {
                    intent = new Intent(adapter.context, VideoPlayerActivity.class);
                }
                // Both players receive the same five extras, so the choice of player needs no
                // change to the keys.
                intent.putExtra("category_id", categoryId);
                intent.putExtra("category_name", categoryName);
                intent.putExtra("video_id", itemId);
                intent.putExtra("video_title", title);
                intent.putExtra("video_link", videoLink);
                adapter.context.startActivity(intent);
            } else if (responseObject.getString("result").equals("0")) {
                adapter.displayMessage.displayToastShort(adapter.context, "Video is not available.");
            } else {
                adapter.displayMessage.displayToastShort(adapter.context, "Something went wrong.");
            }
        } catch (JSONException e) {
            // Only logged; none of the three branches shows a toast for a reply that can't be
            // parsed.
            e.printStackTrace();
        }
        adapter.progressDialog.dismiss();
    }

    /**
     * Quiz and mock test share one instructions screen, and the type extra tells it which one it
     * is showing: "0" here and "1" for a mock test.
     */
    private void handleQuizSuccess(String result) {
        try {
            JSONObject responseObject = new JSONObject(result);
            if (responseObject.getString("result").equals("1")) {
                responseObject.getString("category_id");
                responseObject.getString("category_name");
                String title = responseObject.getString("title");
                String description = responseObject.getString("description");
                String quizTime = responseObject.getString("quiz_time");
                String positiveMark = responseObject.getString("positive_mark");
                String negativeMark = responseObject.getString("negative_mark");

                Intent intent = new Intent(adapter.context, QuizInstructionActivity.class);
                intent.putExtra("type", "0");
                intent.putExtra("id", itemId);
                intent.putExtra("title", title);
                intent.putExtra("description", description);
                intent.putExtra("quiz_time", quizTime);
                // The time and mark values are forwarded as the raw strings from the reply and are
                // not parsed here.
                intent.putExtra("negative_mark", negativeMark);
                intent.putExtra("positive_mark", positiveMark);
                adapter.context.startActivity(intent);
            } else if (responseObject.getString("result").equals("0")) {
                adapter.displayMessage.displayToastShort(adapter.context, "Quiz is not available.");
            } else {
                adapter.displayMessage.displayToastShort(adapter.context, "Something went wrong.");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        adapter.progressDialog.dismiss();
    }

    /**
     * Reads the same fields as the quiz branch, and also handles a "-1" result, which is reported
     * as a mock test that has not been paid for.
     */
    private void handleMockTestSuccess(String result) {
        try {
            JSONObject responseObject = new JSONObject(result);
            if (responseObject.getString("result").equals("1")) {
                responseObject.getString("category_id");
                responseObject.getString("category_name");
                String title = responseObject.getString("title");
                String description = responseObject.getString("description");
                String quizTime = responseObject.getString("quiz_time");
                String positiveMark = responseObject.getString("positive_mark");
                String negativeMark = responseObject.getString("negative_mark");

                Intent intent = new Intent(adapter.context, QuizInstructionActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("id", itemId);
                intent.putExtra("title", title);
                intent.putExtra("description", description);
                intent.putExtra("quiz_time", quizTime);
                intent.putExtra("negative_mark", negativeMark);
                intent.putExtra("positive_mark", positiveMark);
                adapter.context.startActivity(intent);
            } else if (responseObject.getString("result").equals("-1")) {
                adapter.displayMessage.displayToastShort(adapter.context, "Mock Test is not pay by you.");
            } else if (responseObject.getString("result").equals("0")) {
                adapter.displayMessage.displayToastShort(adapter.context, "Mock Test is not available.");
            } else {
                adapter.displayMessage.displayToastShort(adapter.context, "Something went wrong.");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        adapter.progressDialog.dismiss();
    }
}
