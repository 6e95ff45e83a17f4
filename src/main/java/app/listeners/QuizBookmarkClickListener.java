/*
 * Toggles the bookmark on the question shown in QuizQuestionActivity. The change is stored in the
 * activity's database under the launch intent's "type" extra. The in-memory question flag and the
 * bookmark icon are updated to match.
 */
package app.listeners;

import android.view.View;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.activity.QuizQuestionActivity;

public final class QuizBookmarkClickListener implements View.OnClickListener {

    private final QuizQuestionActivity activity;

    public QuizBookmarkClickListener(QuizQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // currentQuestion is reloaded from currentIndex first, so the toggle applies to the
        // question at the current index even if the index moved since currentQuestion was last
        // set.
        activity.currentQuestion = activity.questionList.get(activity.currentIndex);
        if (activity.currentQuestion.getIsBookmark() == 0) {
            activity.database.addItemBookmark(activity.currentQuestion.getId(), activity.getIntent().getStringExtra("type"));
            activity.currentQuestion.setIsBookmark(1);
            activity.bookmarkIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_bookmark));
        } else {
            activity.database.deleteItemBookmark(activity.currentQuestion.getId(), activity.getIntent().getStringExtra("type"));
            activity.currentQuestion.setIsBookmark(0);
            activity.bookmarkIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_unbookmark));
        }
    }
}
