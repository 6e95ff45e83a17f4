/*
 * Reacts to an interstitial ad's full-screen events for one of three hosts, chosen by kind: 0 is
 * HomeActivity, 1 is QuizResultActivity and any other value is VideoListAdapter. The host is read
 * from the target field of callback, which must be an InterstitialAdLoader whose target matches
 * kind, or the casts throw ClassCastException. When the ad is shown, the host's interstitialAd
 * field is set to null. On dismissal HomeActivity calls finishAffinity, QuizResultActivity calls
 * finish and the adapter starts video playback.
 */
package app.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.cydanix.mishrajitechnical.activity.HomeActivity;
import com.cydanix.mishrajitechnical.activity.QuizResultActivity;
import com.cydanix.mishrajitechnical.adapter.VideoListAdapter;

public final class InterstitialAdCallback2 extends FullScreenContentCallback {

    /**
     * Selects the host type; every value other than 0 or 1 goes to the VideoListAdapter branch.
     */
    public final int kind;
    public final InterstitialAdLoadCallback callback;

    public InterstitialAdCallback2(InterstitialAdLoadCallback callback, int kind) {
        super();
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0:
                ((HomeActivity) ((InterstitialAdLoader) callback).target).finishAffinity();
                break;
            case 1:
                ((QuizResultActivity) ((InterstitialAdLoader) callback).target).finish();
                break;
            default:
                VideoListAdapter.playVideo((VideoListAdapter) ((InterstitialAdLoader) callback).target);
                break;
        }
    }

    /**
     * A failure to show drops the host's ad reference and continues as if the ad was dismissed.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // The show handler runs first, so the host's ad field is already null when the dismissal
        // action runs.
        onAdShowedFullScreenContent();
        onAdDismissedFullScreenContent();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (kind) {
            case 0:
                ((HomeActivity) ((InterstitialAdLoader) callback).target).interstitialAd = null;
                break;
            case 1:
                ((QuizResultActivity) ((InterstitialAdLoader) callback).target).interstitialAd = null;
                break;
            default:
                ((VideoListAdapter) ((InterstitialAdLoader) callback).target).interstitialAd = null;
                break;
        }
    }
}
