/*
 * Load callback for interstitial ads shared by three holders, chosen by index: 0 casts the target
 * to HomeActivity, 1 to QuizResultActivity, and any other value to VideoListAdapter. On load the
 * ad is stored in that holder's interstitialAd field and given a full-screen content callback; on
 * failure that field is set to null. A target whose type does not match its index throws
 * ClassCastException.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.cydanix.mishrajitechnical.activity.HomeActivity;
import com.cydanix.mishrajitechnical.activity.QuizResultActivity;
import com.cydanix.mishrajitechnical.adapter.VideoListAdapter;

public final class InterstitialAdLoader extends InterstitialAdLoadCallback {

  public final int index;
  public final Object target;

  public InterstitialAdLoader(Object target, int index) {
    this.index = index;
    this.target = target;
  }

  /**
   * Every index goes through setAd, which does the per-holder cast.
   */
  @Override
  public void onAdLoaded(InterstitialAd interstitialAd) {

    switch (index) {
      case 0:
        setAd(interstitialAd);
        break;

      case 1:
        setAd(interstitialAd);
        break;

      default:
        setAd(interstitialAd);
        break;
    }
  }

  @Override
  public void onAdFailedToLoad(LoadAdError adError) {

    switch (index) {
      case 0:
        ((HomeActivity) target).interstitialAd = null;
        break;

      case 1:
        ((QuizResultActivity) target).interstitialAd = null;
        break;

      default:
        ((VideoListAdapter) target).interstitialAd = null;
        break;
    }

  }

  /**
   * The ad is stored first and its content callback is set through the field; the callback gets
   * this loader and index 0, 1 or 2, the default branch passing 2 for any index other than 0 or 1.
   */
  public void setAd(InterstitialAd interstitialAd) {

    switch (index) {
      case 0:
        ((HomeActivity) target).interstitialAd = interstitialAd;
        ((HomeActivity) target).interstitialAd.setFullScreenContentCallback(new InterstitialAdCallback2(this, 0));
        break;

      case 1:
        ((QuizResultActivity) target).interstitialAd = interstitialAd;
        ((QuizResultActivity) target).interstitialAd.setFullScreenContentCallback(new InterstitialAdCallback2(this, 1));
        break;

      default:
        ((VideoListAdapter) target).interstitialAd = interstitialAd;
        ((VideoListAdapter) target).interstitialAd.setFullScreenContentCallback(new InterstitialAdCallback2(this, 2));
        break;
    }

  }

}
