/*
 * Toggles the bookmark of the question at the activity's current position, updating the database
 * row, the model's flag and the bookmark icon together so they stay in step.
 */
package app.listeners;

import android.view.View;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.activity.SavedQuestionsActivity;
import com.cydanix.mishrajitechnical.model.QuizQuestionModel;

public final class BookmarkClickListener implements View.OnClickListener {

  public final SavedQuestionsActivity activity;

  public BookmarkClickListener(SavedQuestionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // The model is re-read from the list on every click, so the toggle applies to whatever
    // question is on screen; currentPosition must be a valid index into questionList.
    activity.questionModel = (QuizQuestionModel) activity.questionList.get(activity.currentPosition);

    // A flag of 0 means not bookmarked, and any other value takes the delete branch; both database
    // calls get the intent's type extra alongside the question id.
    if (activity.questionModel.getIsBookmark() == 0) {
      activity.database.addItemBookmark(activity.questionModel.getId(), activity.getIntent().getStringExtra("type"));
      activity.questionModel.setIsBookmark(1);
      activity.bookmark.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_bookmark));
    } else {
      activity.database.deleteItemBookmark(activity.questionModel.getId(), activity.getIntent().getStringExtra("type"));
      activity.questionModel.setIsBookmark(0);
      activity.bookmark.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_unbookmark));
    }

  }

}
