/*
 * Navigation and instruction toggling for SavedQuestionsActivity: index 0 moves to the next
 * question, 1 to the previous, and any other index flips the instruction web view. Button
 * visibility is decided from the position being moved to, before showQuestion runs.
 */
package app.listeners;

import android.view.View;

import com.cydanix.mishrajitechnical.activity.SavedQuestionsActivity;

public final class SavedQuestionsClickListener implements View.OnClickListener {

  public final int index;
  public final SavedQuestionsActivity activity;

  public SavedQuestionsClickListener(SavedQuestionsActivity activity, int index) {
    this.index = index;
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {

    switch (index) {
      case 0: {
        // Next is hidden when the new position is the last one: with 5 questions, moving from 3 to
        // 4 gives 4 == 4 and hides it.
        if ((activity.currentPosition + 1) == activity.totalQuestions - 1) {
          activity.nextButton.setVisibility(View.GONE);
          activity.previousButton.setVisibility(View.VISIBLE);
        } else {
          activity.nextButton.setVisibility(View.VISIBLE);
          activity.previousButton.setVisibility(View.VISIBLE);
        }

        // The pre-increment updates currentPosition before showQuestion receives it, so the field
        // and the shown question stay equal.
        SavedQuestionsActivity.showQuestion(activity, ++activity.currentPosition);
      }
        break;

      case 1: {
        // Previous is hidden when the new position is 0, as when moving back from 1.
        if ((activity.currentPosition - 1) == 0) {
          activity.previousButton.setVisibility(View.GONE);
          activity.nextButton.setVisibility(View.VISIBLE);
        } else {
          activity.previousButton.setVisibility(View.VISIBLE);
          activity.nextButton.setVisibility(View.VISIBLE);
        }

        SavedQuestionsActivity.showQuestion(activity, --activity.currentPosition);
      }
        break;

      default:
        // A true flag shows the web view and clears the flag, and false hides it and sets the
        // flag; the label then names the action the next click performs.
        if (activity.instructionVisible) {
          activity.instructionVisible = false;
          activity.showInstruction.setText("Hide Instruction");
          activity.wvInstruction.setVisibility(View.VISIBLE);
        } else {
          activity.instructionVisible = true;
          activity.showInstruction.setText("Show Instruction");
          activity.wvInstruction.setVisibility(View.GONE);
        }
    }

  }

}
