/*
 * Jumps from the quiz review list to a chosen question. It acts only while a fragment occupies the
 * activity's content area. It first asks the quiz activity for the question at the clicked row's
 * position. It then removes that fragment with slide up and slide down animations.
 */
package app.content.ui;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.activity.QuizQuestionActivity;
import com.cydanix.mishrajitechnical.adapter.QuizReviewQuestionsAdapter;

public final class QuizReviewClickListener implements View.OnClickListener {

    public final QuizReviewQuestionsAdapter adapter;
    public final TitleViewHolder holder;

    public QuizReviewClickListener(QuizReviewQuestionsAdapter adapter, TitleViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The adapter's context is cast to QuizQuestionActivity, so this listener can only be used
        // when the list is shown inside that activity.
        if (((QuizQuestionActivity) adapter.context).getSupportFragmentManager().findFragmentById(android.R.id.content) != null) {
            ((QuizQuestionActivity) adapter.context).getQuestionByNumber(holder.getAdapterPosition());
            FragmentTransaction ft = ((QuizQuestionActivity) adapter.context).getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
            ft.remove(((QuizQuestionActivity) adapter.context).getSupportFragmentManager().findFragmentById(android.R.id.content));
            ft.commit();
        }
    }
}
