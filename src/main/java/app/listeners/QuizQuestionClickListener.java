/*
 * Serves clicks in QuizQuestionActivity by mode: 0 goes back, 1 and 2 ask for submit confirmation,
 * and any other value toggles the instruction panel.
 */
package app.listeners;

import android.view.View;

import com.cydanix.mishrajitechnical.activity.QuizQuestionActivity;

public final class QuizQuestionClickListener implements View.OnClickListener {
   public final int mode;
   public final QuizQuestionActivity activity;

   public QuizQuestionClickListener(QuizQuestionActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      QuizQuestionActivity quiz = activity;
      switch (mode) {
         case 0:
            quiz.onBackPressed();
            break;
         case 1:
            // Confirmation is offered only while the remaining-time text differs from "00:00:00".
            if (!quiz.leftTimeText.getText().equals("00:00:00")) {
               quiz.showSubmitConfirmation();
            }
            break;
         case 2:
            if (!quiz.leftTimeText.getText().equals("00:00:00")) {
               quiz.showSubmitConfirmation();
            }
            break;
         default:
            // instructionHidden records the current state. Each click flips it and sets the label
            // to the opposite action, so a true value goes with the "Show Instruction" label and a
            // hidden web view.
            if (quiz.instructionHidden) {
               quiz.instructionHidden = false;
               quiz.instructionText.setText("Hide Instruction");
               quiz.instructionWebView.setVisibility(View.VISIBLE);
            } else {
               quiz.instructionHidden = true;
               quiz.instructionText.setText("Show Instruction");
               quiz.instructionWebView.setVisibility(View.GONE);
            }
      }

   }
}
