/*
 * Moves QuizQuestionActivity back by one question and redraws it from the activity's shared state.
 * It sets the navigation layouts, decrements currentIndex and stores the new currentQuestion. It
 * then renders the bookmark icon, question, instruction, image, option labels and saved answer
 * from that model. Each HTML body is one of the activity's prefixes, the model's text and
 * htmlSuffix, loaded into a WebView with no base URL.
 */
package app.listeners;

import android.net.Uri;
import android.view.View;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.activity.QuizQuestionActivity;
import com.cydanix.mishrajitechnical.model.QuizQuestionModel;

public final class QuizPreviousQuestionListener implements View.OnClickListener {

    public final QuizQuestionActivity activity;

    public QuizPreviousQuestionListener(QuizQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The test runs before the decrement: with currentIndex 1 the target is question 0, so
        // previous hides; with currentIndex 3 the target is 2 and it stays. Submit is hidden
        // either way because the question just left follows the target.
        if (activity.currentIndex - 1 == 0) {
            activity.previousLayout.setVisibility(View.GONE);
            activity.nextLayout.setVisibility(View.VISIBLE);
            activity.submitLayout.setVisibility(View.GONE);
        } else {
            activity.previousLayout.setVisibility(View.VISIBLE);
            activity.nextLayout.setVisibility(View.VISIBLE);
            activity.submitLayout.setVisibility(View.GONE);
        }

        // The pre-decrement updates currentIndex and reads at the new index in one step;
        // currentIndex must be at least 1, or get(-1) throws IndexOutOfBoundsException.
        activity.currentQuestion = (QuizQuestionModel) activity.questionList.get(--activity.currentIndex);

        // 0 shows the unbookmarked icon; any other value shows the bookmarked one.
        if (activity.currentQuestion.getIsBookmark() == 0) {
            activity.bookmarkIcon.setImageDrawable(
                    activity.getResources().getDrawable(R.drawable.ic_unbookmark));
        } else {
            activity.bookmarkIcon.setImageDrawable(
                    activity.getResources().getDrawable(R.drawable.ic_bookmark));
        }

        // The flag "0" picks the plain prefix and any other string picks the equation prefix; the
        // instruction below follows the same rule.
        if (activity.currentQuestion.getIs_equation_ques().equals("0")) {
            activity.questionWebView.loadDataWithBaseURL(null,
                    (activity.questionHtmlPrefix + activity.currentQuestion.getQuestion() + activity.htmlSuffix),
                    "text/html", "utf-8", null);
        } else {
            activity.questionWebView.loadDataWithBaseURL(null, (activity.equationQuestionHtmlPrefix +
                    activity.currentQuestion.getQuestion() + activity.htmlSuffix), "text/html", "utf-8", null);
        }

        /* load instruction */
        activity.instructionHidden = true;
        // The instruction starts collapsed on every move, so a panel left open on another question
        // is closed here.
        activity.instructionText.setText("Show Instruction");
        activity.instructionWebView.setVisibility(View.GONE);
        // An empty instruction also hides its toggle text; otherwise the instruction is loaded
        // into the hidden WebView ahead of time.
        if (activity.currentQuestion.getInstruction().equals("")) {
            activity.instructionText.setVisibility(View.GONE);
        } else {
            if (activity.currentQuestion.getIs_equation_inst().equals("0")) {
                activity.instructionWebView.loadDataWithBaseURL(null, (activity.boldInstructionHtmlPrefix +
                        activity.currentQuestion.getInstruction() + activity.htmlSuffix), "text/html", "utf-8", null);
            } else {
                activity.instructionWebView.loadDataWithBaseURL(null, (activity.equationInstructionHtmlPrefix +
                        activity.currentQuestion.getInstruction() + activity.htmlSuffix), "text/html", "utf-8", null);
            }
            activity.instructionText.setVisibility(View.VISIBLE);
        }

        /* load image */
        if (!activity.currentQuestion.getQues_image().equals("")) {
            // A non-empty image name is appended to a fixed server path; an empty name hides
            // questionImage.
            activity.questionImage.setImageURI(Uri.parse("http://questionbank.example/" +
                    "crm/" + activity.currentQuestion.getQues_image()));
            activity.questionImage.setVisibility(View.VISIBLE);
        } else {
            activity.questionImage.setVisibility(View.GONE);
        }

        activity.option1Button.setText(activity.currentQuestion.getOption1());
        activity.option2Button.setText(activity.currentQuestion.getOption2());
        activity.option3Button.setText(activity.currentQuestion.getOption3());
        activity.option4Button.setText(activity.currentQuestion.getOption4());

        // -1 means no saved answer; any other value goes to RadioGroup.check as the id to select,
        // restoring the earlier choice.
        if (activity.currentQuestion.getRadioSelected() == -1) {
            activity.optionsGroup.clearCheck();
        } else {
            activity.optionsGroup.check(activity.currentQuestion.getRadioSelected());
        }
    }
}
