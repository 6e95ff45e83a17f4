/*
 * Closes whatever fragment currently occupies the activity's content container, with a slide-down
 * animation, when the bound fragment's close control is clicked.
 */
package course.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.fragment.QuizReviewQuestionsFragment;

public final class QuizReviewCloseClickListener implements View.OnClickListener {

    public final com.cydanix.mishrajitechnical.fragment.QuizReviewQuestionsFragment fragment;

    public QuizReviewCloseClickListener(QuizReviewQuestionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        Fragment fragment = this.fragment;
        // The removed fragment is the one found in android.R.id.content, not necessarily
        // this.fragment; the null check keeps remove from being given null.
        if( fragment.getActivity().getSupportFragmentManager().findFragmentById(android.R.id.content) != null ) {

            FragmentTransaction fragmentTransaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
            // Animations apply to operations added after this call, so it must come before remove.
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
            fragmentTransaction.remove(fragment.getActivity().getSupportFragmentManager().findFragmentById( android.R.id.content
            ));
            fragmentTransaction.commit();
        }

    }

}
