/*
 * Dispatches the quiz result screen's buttons by action code: 0 shows the solutions, 1 runs the
 * activity's permission check, 2 opens the leaderboard, 3 restarts the same quiz, and 4 or any
 * other code opens this app's system settings page.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cydanix.mishrajitechnical.activity.QuizLeaderboardActivity;
import com.cydanix.mishrajitechnical.activity.QuizQuestionActivity;
import com.cydanix.mishrajitechnical.activity.QuizResultActivity;
import com.cydanix.mishrajitechnical.activity.QuizSolutionActivity;
import com.cydanix.mishrajitechnical.model.QuizQuestionModel;

public final class QuizResultClickListener implements View.OnClickListener {
  public final int action;
  public final QuizResultActivity activity;

  public QuizResultClickListener(QuizResultActivity instance, int action) {
    this.action = action;
    this.activity = instance;
  }

  @Override
  public final void onClick(View v) {
    final int action = this.action;
    final QuizResultActivity activity = this.activity;
    switch (action) {
      case 0:
          Intent intent = new Intent(activity.activity, QuizSolutionActivity.class);
          // The question list itself is sent, so the solution screen sees the answers as they
          // stand on this screen.
          intent.putExtra("questionList", activity.questions);
          activity.startActivity(intent);
        break;
      case 1:
        activity.checkPermissions();
        break;
      case 2:
          intent = new Intent(activity.activity, QuizLeaderboardActivity.class);
          intent.putExtra("quiz_id", activity.getIntent().getStringExtra("quiz_id"));
          intent.putExtra("quiz_name", activity.quizName);
          activity.startActivity(intent);
        break;
      case 3:
          // Before a retake, every question's selection state is reset in place: selected id and
          // radio index go to -1 and the user's answer to 0, so the new attempt starts unanswered.
          for (int i = 0; i < activity.questions.size(); i++) {
            QuizQuestionModel questionItem = activity.questions.get(i);
            questionItem.setSelectedId(-1);
            questionItem.setUserSelectedAnswer(0);
            questionItem.setRadioSelected(-1);
          }
          intent = new Intent(activity.activity, QuizQuestionActivity.class);
          // The retake forwards the original quiz extras; ques_time and quiz_time fall back to 0
          // if this screen's intent lacked them.
          intent.putExtra("from", activity.getIntent().getStringExtra("from"));
          intent.putExtra("type", activity.getIntent().getStringExtra("type"));
          intent.putExtra("questions", activity.questions);
          intent.putExtra("quiz_id", activity.getIntent().getStringExtra("quiz_id"));
          intent.putExtra("quiz_name", activity.getIntent().getStringExtra("quiz_name"));
          intent.putExtra("negative_mark", activity.getIntent().getStringExtra("negative_mark"));
          intent.putExtra("positive_mark", activity.getIntent().getStringExtra("positive_mark"));
          intent.putExtra("ques_time", activity.getIntent().getIntExtra("ques_time", 0));
          intent.putExtra("quiz_time", activity.getIntent().getIntExtra("quiz_time", 0));
          // Finishing first removes the result screen, so back from the new attempt does not
          // return to the old result.
          activity.finish();
          activity.startActivity(intent);
        break;
      case 4:
          intent = new Intent();
          // The app details settings page is opened for this app's own package through a package:
          // URI, where the user can change the app's permissions.
          intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
          Uri uri = Uri.fromParts("package", activity.activity.getPackageName(), null);
          intent.setData(uri);
          activity.startActivity(intent);
        break;
      default:
          intent = new Intent();
          intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
          uri = Uri.fromParts("package", activity.activity.getPackageName(), null);
          intent.setData(uri);
          activity.startActivity(intent);
        break;
     }
  }
}
