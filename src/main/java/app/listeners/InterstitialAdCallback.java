/*
 * A listener for the Facebook Audience Network interstitial ad that acts only when the ad is
 * dismissed. Type 0 then starts the quiz on QuizInstructionActivity, and any other type finishes
 * QuizSolutionActivity. onError and the other callbacks are empty, so a failed ad never triggers
 * that step through this listener.
 */
package app.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.activity.QuizInstructionActivity;
import com.cydanix.mishrajitechnical.activity.QuizSolutionActivity;

public final class InterstitialAdCallback implements InterstitialAdListener {
    public final BaseActivity parent;
    public final int type;

    public InterstitialAdCallback(BaseActivity parent, int type) {
        this.type = type;
        this.parent = parent;
    }

    @Override
    public final void onAdLoaded(Ad ad) {
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        // The parent is cast by type, so it must be a QuizInstructionActivity for type 0 and a
        // QuizSolutionActivity otherwise.
        switch (type) {
            case 0:
                QuizInstructionActivity.startQuiz((QuizInstructionActivity) parent);
                break;
            default:
                ((QuizSolutionActivity) parent).finish();
        }
    }
}
