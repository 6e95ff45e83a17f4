package app.listeners;

import android.content.Intent;

import com.cydanix.mishrajitechnical.activity.HomeActivity;
import com.cydanix.mishrajitechnical.activity.QuizInstructionActivity;
import com.cydanix.mishrajitechnical.activity.VideoPlayerActivity;
import com.cydanix.mishrajitechnical.activity.YoutubePlayerEmbedActivity;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the item-detail response on the home screen. requestType picks the flow: 0 is video, 1
 * is quiz, and any other value is mock test. itemId is the requested id, forwarded to the next
 * screen.
 */
public final class HomeVolleyListener2 implements VolleyResultListner {
    public final int requestType;
    public final HomeActivity activity;
    public final String itemId;

    public HomeVolleyListener2(HomeActivity homeActivity, String itemId, int requestType) {
        this.requestType = requestType;
        this.activity = homeActivity;
        this.itemId = itemId;
    }

    @Override
    public final void Error(String str) {
        // All three branches do the same thing: show the error text and close the progress dialog.
        switch (this.requestType) {
            case 0:
                HomeActivity homeActivity = this.activity;
                homeActivity.displayMessage.displayToastShort(homeActivity.homeContext, str);
                this.activity.progressDialog.dismiss();
                return;
            case 1:
                HomeActivity homeActivity2 = this.activity;
                homeActivity2.displayMessage.displayToastShort(homeActivity2.homeContext, str);
                this.activity.progressDialog.dismiss();
                return;
            default:
                HomeActivity homeActivity3 = this.activity;
                homeActivity3.displayMessage.displayToastShort(homeActivity3.homeContext, str);
                this.activity.progressDialog.dismiss();
                return;
        }
    }

    @Override
    public final void Success(String str) {
        Intent intent;
        switch (this.requestType) {
            case 0:
                // getString throws on any missing key, so a result "1" lacking a field ends in the
                // catch with no toast; the dialog is still closed below.
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    if (jSONObject.getString("result").equals("1")) {
                        String string = jSONObject.getString("category_id");
                        String string2 = jSONObject.getString("category_name");
                        String string3 = jSONObject.getString("title");
                        String string4 = jSONObject.getString("link");
                        // Links with a YouTube host open in the embedded player; any other link
                        // opens in the plain video player.
                        if (string4.contains("youtu.be/") || string4.contains("youtube.com")) {
                            intent = new Intent(this.activity.homeContext, YoutubePlayerEmbedActivity.class);
                        } else {
                            intent = new Intent(this.activity.homeContext, VideoPlayerActivity.class);
                        }
                        intent.putExtra("category_id", string);
                        intent.putExtra("category_name", string2);
                        intent.putExtra("video_id", this.itemId);
                        intent.putExtra("video_title", string3);
                        intent.putExtra("video_link", string4);
                        this.activity.homeContext.startActivity(intent);
                    } else if (jSONObject.getString("result").equals("0")) {
                        HomeActivity homeActivity = this.activity;
                        homeActivity.displayMessage.displayToastShort(homeActivity.homeContext, "Video is not available.");
                    } else {
                        HomeActivity homeActivity2 = this.activity;
                        homeActivity2.displayMessage.displayToastShort(homeActivity2.homeContext, "Something went wrong.");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Dismissed on every path, including a parse failure, so the dialog never stays
                // open after a response.
                this.activity.progressDialog.dismiss();
                return;
            case 1:
                try {
                    JSONObject jSONObject2 = new JSONObject(str);
                    // All seven keys must be present, including ones not put in the intent, or
                    // getString throws and nothing opens.
                    if (jSONObject2.getString("result").equals("1")) {
                        String string5 = jSONObject2.getString("category_id");
                        String string6 = jSONObject2.getString("category_name");
                        String string7 = jSONObject2.getString("title");
                        String string8 = jSONObject2.getString("description");
                        String string9 = jSONObject2.getString("quiz_time");
                        String string10 = jSONObject2.getString("positive_mark");
                        String string11 = jSONObject2.getString("negative_mark");
                        Intent intent2 = new Intent(this.activity.homeContext, QuizInstructionActivity.class);
                        // The quiz screen tells the two flows apart by this extra: "0" here and
                        // "1" in the mock-test branch.
                        intent2.putExtra("type", "0");
                        intent2.putExtra("id", this.itemId);
                        intent2.putExtra("title", string7);
                        intent2.putExtra("description", string8);
                        intent2.putExtra("quiz_time", string9);
                        intent2.putExtra("positive_mark", string10);
                        intent2.putExtra("negative_mark", string11);
                        this.activity.homeContext.startActivity(intent2);
                    } else if (jSONObject2.getString("result").equals("0")) {
                        HomeActivity homeActivity3 = this.activity;
                        homeActivity3.displayMessage.displayToastShort(homeActivity3.homeContext, "Quiz is not available.");
                    } else {
                        HomeActivity homeActivity4 = this.activity;
                        homeActivity4.displayMessage.displayToastShort(homeActivity4.homeContext, "Something went wrong.");
                    }
                } catch (JSONException e3) {
                    e3.printStackTrace();
                }
                this.activity.progressDialog.dismiss();
                return;
            // Mock-test flow. Unlike the quiz flow, the server can answer "-1", meaning the test
            // is not paid for.
            default:
                try {
                    JSONObject jSONObject3 = new JSONObject(str);
                    if (jSONObject3.getString("result").equals("1")) {
                        String string12 = jSONObject3.getString("category_id");
                        String string13 = jSONObject3.getString("category_name");
                        String string14 = jSONObject3.getString("title");
                        String string15 = jSONObject3.getString("description");
                        String string16 = jSONObject3.getString("quiz_time");
                        String string17 = jSONObject3.getString("positive_mark");
                        String string18 = jSONObject3.getString("negative_mark");
                        Intent intent3 = new Intent(this.activity.homeContext, QuizInstructionActivity.class);
                        intent3.putExtra("type", "1");
                        intent3.putExtra("id", this.itemId);
                        intent3.putExtra("title", string14);
                        intent3.putExtra("description", string15);
                        intent3.putExtra("quiz_time", string16);
                        intent3.putExtra("positive_mark", string17);
                        intent3.putExtra("negative_mark", string18);
                        this.activity.homeContext.startActivity(intent3);
                    } else if (jSONObject3.getString("result").equals("-1")) {
                        HomeActivity homeActivity5 = this.activity;
                        homeActivity5.displayMessage.displayToastShort(homeActivity5.homeContext, "Mock Test is not pay by you.");
                    } else if (jSONObject3.getString("result").equals("0")) {
                        HomeActivity homeActivity6 = this.activity;
                        homeActivity6.displayMessage.displayToastShort(homeActivity6.homeContext, "Mock Test is not available.");
                    } else {
                        HomeActivity homeActivity7 = this.activity;
                        homeActivity7.displayMessage.displayToastShort(homeActivity7.homeContext, "Something went wrong.");
                    }
                } catch (JSONException e4) {
                    e4.printStackTrace();
                }
                this.activity.progressDialog.dismiss();
                return;
        }
    }
}
