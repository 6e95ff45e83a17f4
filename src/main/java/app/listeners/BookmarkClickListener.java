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
    activity.currentQuestion = (QuizQuestionModel) activity.questions.get(activity.currentPosition);

    if (activity.currentQuestion.getIsBookmark() == 0) {
      activity.database.addItemBookmark(activity.currentQuestion.getId(), activity.getIntent().getStringExtra("type"));
      activity.bookmarkImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_bookmark));
    } else {
      activity.database.deleteItemBookmark(activity.currentQuestion.getId(), activity.getIntent().getStringExtra("type"));
      activity.bookmarkImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_unbookmark));
    }

  }

}
