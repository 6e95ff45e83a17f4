/*
 * Handles the two buttons on the quiz instruction screen: id 0 starts the quiz, showing the
 * interstitial ad first when one has loaded, and any other id goes back.
 */
package app.listeners;

import android.view.View;

import com.cydanix.mishrajitechnical.activity.QuizInstructionActivity;

public final class QuizInstructionClickListener implements View.OnClickListener {

    public final int actionId;
    public final QuizInstructionActivity activity;

    public QuizInstructionClickListener(QuizInstructionActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (actionId) {
                case 0:
                    {
                        // Both a null ad and an unloaded ad start the quiz at once; when the ad is
                        // shown, startQuiz is not called on this path.
                        if (activity.interstitialAd!=null && activity.interstitialAd.isAdLoaded()) {
                            activity.interstitialAd.show();
                        } else {
                            QuizInstructionActivity.startQuiz(activity);
                        }
                    }
                    return;
                default:
                    activity.onBackPressed();
                    return;
        }
    }
}
