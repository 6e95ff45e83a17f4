/*
 * Opens the review panel of QuizQuestionActivity: on click it creates a
 * QuizReviewQuestionsFragment from questionCount and questionList and adds it over the activity's
 * content with slide-up and slide-down animations.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.activity.QuizQuestionActivity;
import com.cydanix.mishrajitechnical.fragment.QuizReviewQuestionsFragment;

public final class QuizReviewClickListener implements View.OnClickListener {

    public final QuizQuestionActivity activity;

    public QuizReviewClickListener(QuizQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        QuizReviewQuestionsFragment reviewFragment =
                QuizReviewQuestionsFragment.newInstance(activity.questionCount, activity.questionList);
        FragmentTransaction transaction = activity.getSupportFragmentManager()
                .beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_up,
                R.anim.slide_out_down);
        // add places the fragment over the quiz views instead of replacing them; each click adds
        // another instance, and the transaction is not put on the back stack.
        transaction.add(android.R.id.content, reviewFragment);
        transaction.commit();
    }
}
