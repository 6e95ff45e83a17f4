/*
 * Fills the quiz leaderboard screen from the server reply. Each quiz_leaderboard entry becomes a
 * QuizLeaderboardModel appended to the activity's list, and the first user_data entry supplies the
 * current user's rank, name, photo, time taken and correct answers. A new adapter built on that
 * list is then set on the recycler view. The progress dialog is dismissed after both error and
 * success, and any exception while parsing shows a fixed snackbar instead.
 */
package app.listeners;

import android.net.Uri;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.activity.QuizLeaderboardActivity;
import com.cydanix.mishrajitechnical.adapter.QuizLeaderboardAdapter;
import com.cydanix.mishrajitechnical.model.QuizLeaderboardModel;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONArray;
import org.json.JSONObject;

public final class QuizLeaderboardListener implements VolleyResultListner {

    public final QuizLeaderboardActivity activity;

    public QuizLeaderboardListener(QuizLeaderboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void Error(String message) {
        activity.progressDialog.dismiss();
        activity.displayMessage.displaySnackBarLong(activity.rootLayout, message);
    }

    @Override
    public final void Success(String response) {
        try {
            JSONObject itemObject = new JSONObject(response);
            JSONArray itemArray = itemObject.getJSONArray("quiz_leaderboard");
            for (int i = 0; i < itemArray.length(); i++) {
                JSONObject singleObj = itemArray.getJSONObject(i);
                QuizLeaderboardModel quizModel = new QuizLeaderboardModel(singleObj.getString("name"),
                        singleObj.getString("user_photo"), singleObj.getString("rank"),
                        singleObj.getString("total_time"), singleObj.getString("remain_time"),
                        singleObj.getString("gain_marks"));
                // Entries are appended without clearing leaderboardList here, so earlier entries
                // remain in it.
                activity.leaderboardList.add(quizModel);
            }
            JSONArray rankJsonArray = itemObject.getJSONArray("user_data");
            // Only index 0 of user_data is read; an empty array throws and lands in the catch
            // block.
            JSONObject rankObj = rankJsonArray.getJSONObject(0);
            activity.rankText.setText(rankObj.getString("rank"));
            activity.userNameText.setText(rankObj.getString("name"));
            // Whether to load a photo depends on the locally saved session image, not on
            // user_photo in the reply; an empty saved image shows the img_man drawable.
            if (!(activity.sessionManager.getUserDetails().get("image").equals(""))) {
                // user_photo is appended to a fixed base path as a relative path.
                activity.userPhoto.setImageURI(Uri.parse("http://learning-portal.example/crm/" + rankObj.getString("user_photo")));
            } else {
                activity.userPhoto.setImageDrawable(activity.getResources().getDrawable(R.drawable.img_man));
            }
            // Both times must be integer strings. Time taken is total minus remaining; for
            // example, a total of 600 and 150 remaining give 450 seconds, which formatTime
            // renders.
            int totalTime = Integer.parseInt(rankObj.getString("total_time"));
            int remainTime = Integer.parseInt(rankObj.getString("remain_time"));
            int seconds = totalTime - remainTime;
            activity.timeText.setText(activity.formatTime(seconds));
            activity.pointText.setText(rankObj.getString("correct_ques"));

            // The adapter is given the activity's leaderboardList itself.
            QuizLeaderboardAdapter adapter = new QuizLeaderboardAdapter(activity.context);
            adapter.quizLeaderboardList = activity.leaderboardList;
            activity.leaderboardRecyclerView.setAdapter(adapter);

        } catch (Exception e) {
            e.printStackTrace();
            activity.displayMessage.displaySnackBarLong(activity.rootLayout, "Unable to load the leaderboard.");
        }

        // Runs after both the success and failure branches, so the dialog always closes.
        activity.progressDialog.dismiss();
    }
}
