/*
 * Moves the quiz screen forward one question. It sets the navigation buttons, advances the
 * activity's shared currentIndex and currentQuestion, and fills the question, instruction, image
 * and option views. Finally it restores the answer the user chose earlier. Restoring the radio
 * check fires QuizOptionCheckListener, which writes the choice back into the question that is now
 * current.
 */
package app.listeners;

import android.net.Uri;
import android.view.View;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.activity.QuizQuestionActivity;

public final class QuizNextQuestionListener implements View.OnClickListener {
    public final QuizQuestionActivity activity;

    public QuizNextQuestionListener(QuizQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // On the last question, swap "next" for "submit"
        if (activity.currentIndex + 1 == activity.questionCount - 1) {
            activity.nextLayout.setVisibility(View.GONE);
            activity.submitLayout.setVisibility(View.VISIBLE);
            activity.previousLayout.setVisibility(View.VISIBLE);
        } else {
            activity.nextLayout.setVisibility(View.VISIBLE);
            activity.submitLayout.setVisibility(View.GONE);
            activity.previousLayout.setVisibility(View.VISIBLE);
        }

        // The index changes only after the buttons are set, because the test above needs the old
        // value. Nothing here checks the new index against the list size.
        activity.currentIndex++;
        activity.currentQuestion = activity.questionList.get(activity.currentIndex);

        // An isBookmark value of 0 shows the unbookmarked icon, and any other value shows the
        // bookmarked one.
        if (activity.currentQuestion.getIsBookmark() == 0)
            activity.bookmarkIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_unbookmark));
        else
            activity.bookmarkIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_bookmark));

        // An equation flag of "0" uses the plain HTML prefix, and any other value uses the
        // equation prefix. Both wrap the question text in the same suffix.
        if (activity.currentQuestion.getIs_equation_ques().equals("0")) {
            activity.questionWebView.loadDataWithBaseURL(null, activity.questionHtmlPrefix + activity.currentQuestion
                    .getQuestion() + activity.htmlSuffix, "text/html", "utf-8", null);
        } else {
            activity.questionWebView.loadDataWithBaseURL(null, activity.equationQuestionHtmlPrefix + activity.currentQuestion
                    .getQuestion() + activity.htmlSuffix, "text/html", "utf-8", null);
        }

        // Each move resets the instruction to hidden, so it never stays open from the previous
        // question.
        activity.instructionHidden = true;
        activity.instructionText.setText("Show Instruction");
        activity.instructionWebView.setVisibility(View.GONE);

        // An empty instruction also hides the show/hide toggle text, so there is nothing to
        // expand.
        if (activity.currentQuestion.getInstruction().equals("")) {
            activity.instructionText.setVisibility(View.GONE);
        } else {
            if (activity.currentQuestion.getIs_equation_inst().equals("0")) {
                activity.instructionWebView.loadDataWithBaseURL(null, activity.boldInstructionHtmlPrefix + activity.currentQuestion
                        .getInstruction() + activity.htmlSuffix, "text/html", "utf-8", null);
            } else {
                activity.instructionWebView.loadDataWithBaseURL(null, activity.equationInstructionHtmlPrefix + activity.currentQuestion
                        .getInstruction() + activity.htmlSuffix, "text/html", "utf-8", null);
            }
            activity.instructionText.setVisibility(View.VISIBLE);
        }

        // The image name is appended to a fixed base URL. An empty name hides the image view so
        // the old picture does not stay on screen.
        if (!activity.currentQuestion.getQues_image().equals("")) {
            activity.questionImage.setImageURI(Uri.parse("http://quiz-content.example/crm/" + activity.currentQuestion.getQues_image()));
            activity.questionImage.setVisibility(View.VISIBLE);
        } else {
            activity.questionImage.setVisibility(View.GONE);
        }

        activity.option1Button.setText(activity.currentQuestion.getOption1());
        activity.option2Button.setText(activity.currentQuestion.getOption2());
        activity.option3Button.setText(activity.currentQuestion.getOption3());
        activity.option4Button.setText(activity.currentQuestion.getOption4());

        // A RadioSelected value of -1 means the question was never answered. Any other value is
        // the radio button id saved by QuizOptionCheckListener.
        if (activity.currentQuestion.getRadioSelected() == -1) {
            activity.optionsGroup.clearCheck();
        } else {
            activity.optionsGroup.check(activity.currentQuestion.getRadioSelected());
        }
    }
}
