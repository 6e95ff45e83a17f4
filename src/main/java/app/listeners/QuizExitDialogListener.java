/*
 * Handles the buttons of the quiz exit dialog by mode. Mode 1 only cancels the dialog. Mode 0 and
 * every other mode cancel the quiz timer when one exists, cancel the dialog, and show the result
 * through QuizQuestionActivity.showResult.
 */
package app.listeners;

import android.content.DialogInterface;

import com.cydanix.mishrajitechnical.activity.QuizQuestionActivity;

public final class QuizExitDialogListener implements DialogInterface.OnClickListener {
   public final int mode;
   public final QuizQuestionActivity activity;

   public QuizExitDialogListener(QuizQuestionActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      QuizQuestionActivity quiz = activity;
      switch (mode) {
         case 0:
            if (quiz.quizTimer != null) {
               quiz.quizTimer.cancel();
            }

            dialog.cancel();
            QuizQuestionActivity.showResult(quiz);
            break;
         case 1:
            dialog.cancel();
            break;
         default:
            if (quiz.quizTimer != null) {
               quiz.quizTimer.cancel();
            }

            dialog.cancel();
            QuizQuestionActivity.showResult(quiz);
      }

   }
}
