/*
 * Reacts to the user choosing a quiz option. It highlights the chosen option's button and records
 * the choice on the current question in the activity's shared question list. It stores the option
 * number, a correct/wrong flag and the radio id. QuizNextQuestionListener later reads the radio id
 * back to restore the check when it shows that question.
 */
package app.listeners;

import android.widget.RadioGroup;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.activity.QuizQuestionActivity;

public final class QuizOptionCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final QuizQuestionActivity activity;

    public QuizOptionCheckListener(QuizQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Exactly one option gets the highlighted background and the others get the plain one. The
        // default branch also covers -1, sent when clearCheck empties the group, which resets all
        // four.
        switch (checkedId) {
            case R.id.rbOption1:
                IntentFactory.setOptionBackground(activity, R.drawable.bg_lightblue_blue_15, activity.option1Button);
                IntentFactory.setOptionBackground(activity, R.drawable.bg_white_15, activity.option2Button);
                IntentFactory.setOptionBackground(activity, R.drawable.bg_white_15, activity.option3Button);
                IntentFactory.setOptionBackground(activity, R.drawable.bg_white_15, activity.option4Button);
                break;
            case R.id.rbOption2:
                IntentFactory.setOptionBackground(activity, R.drawable.bg_white_15, activity.option1Button);
                IntentFactory.setOptionBackground(activity, R.drawable.bg_lightblue_blue_15, activity.option2Button);
                IntentFactory.setOptionBackground(activity, R.drawable.bg_white_15, activity.option3Button);
                IntentFactory.setOptionBackground(activity, R.drawable.bg_white_15, activity.option4Button);
                break;
            case R.id.rbOption3:
                IntentFactory.setOptionBackground(activity, R.drawable.bg_white_15, activity.option1Button);
                IntentFactory.setOptionBackground(activity, R.drawable.bg_white_15, activity.option2Button);
                IntentFactory.setOptionBackground(activity, R.drawable.bg_lightblue_blue_15, activity.option3Button);
                IntentFactory.setOptionBackground(activity, R.drawable.bg_white_15, activity.option4Button);
                break;
            case R.id.rbOption4:
                IntentFactory.setOptionBackground(activity, R.drawable.bg_white_15, activity.option1Button);
                IntentFactory.setOptionBackground(activity, R.drawable.bg_white_15, activity.option2Button);
                IntentFactory.setOptionBackground(activity, R.drawable.bg_white_15, activity.option3Button);
                IntentFactory.setOptionBackground(activity, R.drawable.bg_lightblue_blue_15, activity.option4Button);
                break;
            default:
                IntentFactory.setOptionBackground(activity, R.drawable.bg_white_15, activity.option1Button);
                IntentFactory.setOptionBackground(activity, R.drawable.bg_white_15, activity.option2Button);
                IntentFactory.setOptionBackground(activity, R.drawable.bg_white_15, activity.option3Button);
                IntentFactory.setOptionBackground(activity, R.drawable.bg_white_15, activity.option4Button);
                break;
        }

        // selectedId: 0 = unanswered, 1 = correct, 2 = wrong
        if (checkedId == -1) {
            // The question is read again from the list at currentIndex, so the update lands on the
            // question the index points to.
            activity.currentQuestion = activity.questionList.get(activity.currentIndex);
            activity.currentQuestion.setSelectedId(0);
            activity.currentQuestion.setUserSelectedAnswer(0);
            activity.currentQuestion.setRadioSelected(-1);
        } else {
            // Converts the radio id to a 1-based option number. For example, rbOption3 gives 3. An
            // id not listed leaves it at 0.
            int userSelectedAnswer = 0;
            if (checkedId == R.id.rbOption1) {
                userSelectedAnswer = 1;
            } else if (checkedId == R.id.rbOption2) {
                userSelectedAnswer = 2;
            } else if (checkedId == R.id.rbOption3) {
                userSelectedAnswer = 3;
            } else if (checkedId == R.id.rbOption4) {
                userSelectedAnswer = 4;
            }

            // getAnswer must hold a numeric string, or Integer.parseInt throws
            // NumberFormatException. Example: checking option 3 against answer "3" sets selectedId
            // 1, and against "2" sets selectedId 2.
            if (userSelectedAnswer == Integer.parseInt(activity.currentQuestion.getAnswer())) {
                activity.currentQuestion = activity.questionList.get(activity.currentIndex);
                activity.currentQuestion.setSelectedId(1);
                activity.currentQuestion.setUserSelectedAnswer(userSelectedAnswer);
                // The radio view id is stored rather than the option number, so RadioGroup.check
                // can restore the selection directly.
                activity.currentQuestion.setRadioSelected(checkedId);
            } else {
                activity.currentQuestion = activity.questionList.get(activity.currentIndex);
                activity.currentQuestion.setSelectedId(2);
                activity.currentQuestion.setUserSelectedAnswer(userSelectedAnswer);
                activity.currentQuestion.setRadioSelected(checkedId);
            }
        }
    }
}
