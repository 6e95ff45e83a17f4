/*
 * Handles clicks on the home screen's menu items, drawer items and dialog buttons, using a fixed
 * index given at construction to choose the action. Most indexes start another screen. Others act
 * on state the HomeActivity holds: the rating and popup dialogs, the drawer, the loaded
 * interstitial ad and the session manager's login state. Any index without its own case falls
 * through to the video list.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.view.GravityCompat;

import com.cydanix.mishrajitechnical.activity.AudioCategoryActivity;
import com.cydanix.mishrajitechnical.activity.CourseCategoryActivity;
import com.cydanix.mishrajitechnical.activity.EbookCategoryActivity;
import com.cydanix.mishrajitechnical.activity.HomeActivity;
import com.cydanix.mishrajitechnical.activity.MockCategoryActivity;
import com.cydanix.mishrajitechnical.activity.MyOrdersActivity;
import com.cydanix.mishrajitechnical.activity.MyRewardsActivity;
import com.cydanix.mishrajitechnical.activity.NotificationNewActivity;
import com.cydanix.mishrajitechnical.activity.PdfCategoryActivity;
import com.cydanix.mishrajitechnical.activity.PostCategoryActivity;
import com.cydanix.mishrajitechnical.activity.ProfileNewActivity;
import com.cydanix.mishrajitechnical.activity.QuizCategoryActivity;
import com.cydanix.mishrajitechnical.activity.SocialLoginActivity;
import com.cydanix.mishrajitechnical.activity.VideoCategoryActivity;
import com.cydanix.mishrajitechnical.activity.VideoListActivity;

import java.util.HashMap;

public final class HomeMenuClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    /**
     * Chosen when the listener is created and never changed, so each clickable view needs its own
     * instance with the right index.
     */
    public final int menuIndex;

    public HomeMenuClickListener(HomeActivity activity, int menuIndex) {
        this.menuIndex = menuIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent;

        // The cases are plain integers with no names, so the index given to the constructor and
        // the case numbers here must be changed together.
        switch (menuIndex) {
            case 0:
                // Reload home data
                activity.fetchHomeData();
                break;
            case 1:
                // Open website in browser
                intent = new Intent("android.intent.action.VIEW", Uri.parse("http://web-developer.example/"));
                activity.startActivity(intent);
                break;
            case 2:
                // Open video course category
                intent = new Intent(activity.homeContext, CourseCategoryActivity.class);
                // The course category screen receives its title as the "category_name" extra.
                intent.putExtra("category_name", "Video Course");
                activity.startActivity(intent);
                break;
            case 3:
                // Open e-book category
                activity.startActivity(new Intent(activity.homeContext, EbookCategoryActivity.class));
                break;
            case 4:
                // Open mock category
                activity.startActivity(new Intent(activity.homeContext, MockCategoryActivity.class));
                break;
            case 5:
                // Open post category
                activity.startActivity(new Intent(activity.homeContext, PostCategoryActivity.class));
                break;
            case 6:
                // Open quiz category
                intent = new Intent(activity.homeContext, QuizCategoryActivity.class);
                // Unlike the other cases, this one starts the activity through homeContext instead
                // of calling startActivity on the activity.
                activity.homeContext.startActivity(intent);
                break;
            case 7:
                // Open video category
                activity.startActivity(new Intent(activity.homeContext, VideoCategoryActivity.class));
                break;
            case 8:
                // Open PDF category
                activity.startActivity(new Intent(activity.homeContext, PdfCategoryActivity.class));
                break;
            case 9:
                // Open audio category
                activity.startActivity(new Intent(activity.homeContext, AudioCategoryActivity.class));
                break;
            case 10:
                // Open my orders
                activity.startActivity(new Intent(activity.homeContext, MyOrdersActivity.class));
                break;
            case 11:
                // Open my rewards
                activity.startActivity(new Intent(activity.homeContext, MyRewardsActivity.class));
                break;
            case 12:
                // Open rating page and finish app
                if (activity.ratingDialog.isShowing()) {
                    activity.ratingDialog.cancel();
                    Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        activity.startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(activity.homeContext, "App is not found on play store.", Toast.LENGTH_SHORT).show();
                    }
                    // finishAffinity closes this activity and the ones below it in the task,
                    // whether or not the store page opened.
                    activity.finishAffinity();
                }
                break;
            case 13:
                // Show ad and finish app
                if (activity.ratingDialog.isShowing()) {
                    activity.ratingDialog.cancel();
                    // When an interstitial ad is loaded it is shown, and this method does not
                    // close the app on that branch. finishAffinity runs here only when there is no
                    // ad.
                    if (activity.interstitialAd != null) {
                        activity.interstitialAd.show(activity);
                    } else {
                        activity.finishAffinity();
                    }
                }
                break;
            case 14:
                // Dismiss popup
                if (activity.popupDialog.isShowing()) {
                    activity.popupDialog.dismiss();
                }
                break;
            case 15:
                // Open drawer
                activity.drawerLayout.openDrawer(GravityCompat.START);
                break;
            case 16:
                // Open notifications
                if (activity.sessionManager.isLoggedIn()) {
                    activity.startActivity(new Intent(activity.homeContext, NotificationNewActivity.class));
                } else {
                    intent = new Intent(activity.homeContext, SocialLoginActivity.class);
                    intent.putExtra("menu", "nav");
                    // These extras are the literal text "null", not null references, so the login
                    // screen sees non-null strings.
                    intent.putExtra("c_id", "null");
                    intent.putExtra("category", "null");
                    activity.startActivity(intent);
                }
                break;
            case 17:
                // Open user profile
                if (activity.sessionManager.isLoggedIn()) {
                    activity.startActivity(new Intent(activity.homeContext, ProfileNewActivity.class));
                } else {
                    intent = new Intent(activity.homeContext, SocialLoginActivity.class);
                    intent.putExtra("menu", "nav");
                    intent.putExtra("c_id", "null");
                    intent.putExtra("category", "null");
                    activity.startActivity(intent);
                }
                break;
            case 18:
                // Share app referral link
                String appId = activity.getApplicationContext().getPackageName();
                String referalCode = "";
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                // The referral code appears only for logged-in users. If the stored details have
                // no "referal" key, get returns null and the message shows the word null.
                if (activity.sessionManager.isLoggedIn()) {
                    HashMap<String, String> user = activity.sessionManager.getUserDetails();
                    referalCode = user.get("referal");
                    // The Hindi invitation text is the same in both branches except for the line
                    // that carries the referral code.
                    String shareBody = "एम.जे.टी एजुकेशन ऐप इनस्टॉल करें,शेयर करे और पॉइंट्स कमाए\n" +
                            "और साथ ही साथ अपनी गवर्मेंट की तैयारी के लिए फ्री वीडियोस, फ्री पीडीऍ\u095e, फ्री नोट्स, कोर्स, ई बुक आदि प्राप्त करे।\n" +
                            "लिंक पर क्लिक कर के ऍप तुरंत डाउनलोड करे और मेरे रेफेरल कोड " + referalCode + " के साथ ऍप में रजिस्टर करे\n" +
                            "https://play.google.com/store/apps/details?id=" + appId;
                    share.putExtra(Intent.EXTRA_TEXT, shareBody);
                } else {
                    String shareBody = "एम.जे.टी एजुकेशन ऐप इनस्टॉल करें,शेयर करे और पॉइंट्स कमाए\n" +
                            "और साथ ही साथ अपनी गवर्मेंट की तैयारी के लिए फ्री वीडियोस, फ्री पीडीऍ\u095e, फ्री नोट्स, कोर्स, ई बुक आदि प्राप्त करे।\n" +
                            "लिंक पर क्लिक कर के ऍप तुरंत डाउनलोड करे\n" +
                            "https://play.google.com/store/apps/details?id=" + appId;
                    share.putExtra(Intent.EXTRA_TEXT, shareBody);
                }
                // The text/plain type makes any app that accepts plain-text ACTION_SEND a possible
                // target.
                share.setType("text/plain");
                activity.startActivity(share);
                break;
            // Reached for any index above 18 or below 0, and opens the video list with type "1".
            default:
                intent = new Intent(activity.homeContext, VideoListActivity.class);
                intent.putExtra("type", "1");
                activity.startActivity(intent);
        }
    }
}
