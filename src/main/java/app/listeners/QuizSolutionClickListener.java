/*
 * Drives the quiz solution screen's Next, Previous and instruction toggle buttons, and keeps
 * button visibility consistent with the current question index stored on the activity.
 */
package app.listeners;

import android.view.View;

import com.cydanix.mishrajitechnical.activity.QuizSolutionActivity;

public final class QuizSolutionClickListener implements View.OnClickListener {
  public final int action;
  public final QuizSolutionActivity activity;

  public QuizSolutionClickListener(QuizSolutionActivity instance, int action) {
    this.action = action;
    this.activity = instance;
  }

  @Override
  public final void onClick(View v) {
    final int action = this.action;
    final QuizSolutionActivity activity = this.activity;
    switch (action) {
	  case 0:
		// Visibility is decided for the index about to be shown: with questionCount 5 and
		// currentIndex 3, the next index 4 is the last, so Next is hidden.
		if (activity.currentIndex + 1 == activity.questionCount - 1) {
		 // In case of last question
		 activity.nextButton.setVisibility(View.GONE);
		 activity.previousButton.setVisibility(View.VISIBLE);
		}
		else{
		 activity.nextButton.setVisibility(View.VISIBLE);
		 activity.previousButton.setVisibility(View.VISIBLE);
		}
		// The pre-increment updates currentIndex before showQuestion reads it.
		activity.showQuestion(++activity.currentIndex);
		break;
	  case 1:
      // Moving from index 1 to 0 hides Previous; from any later index both buttons stay visible.
      if (activity.currentIndex - 1 == 0) {
       // In case of First Question
       activity.previousButton.setVisibility(View.GONE);
       activity.nextButton.setVisibility(View.VISIBLE);
      }
      else{
       activity.previousButton.setVisibility(View.VISIBLE);
       activity.nextButton.setVisibility(View.VISIBLE);
      }
      activity.showQuestion(--activity.currentIndex);
      break;
	  default:
		// When instructionExpanded is true the instruction is shown and the flag becomes false, so
		// each click flips between the two states.
		if (activity.instructionExpanded == true) {
			// Show the instruction
			activity.instructionExpanded = false;
			activity.instructionToggleView.setText("Hide Instruction");
			activity.instructionView.setVisibility(View.VISIBLE);
		} 
		else {
			// Hide the instruction
			activity.instructionExpanded = true;
			activity.instructionToggleView.setText("Show Instruction");
			activity.instructionView.setVisibility(View.GONE);
		}
        break;
    }
  }
}
