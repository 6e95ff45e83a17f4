/*
 * Exercises the home screen's routes under Robolectric: popup and slider, notifications, drawer
 * info pages, feedback, share, rating on exit and WhatsApp. It also covers the push messaging
 * service's notifications and token upload. Tests set up a session through SessionManager, may
 * edit the backend's JSON store before launching, and then drive screens through AppDriver
 * helpers. home() launches to HomeActivity, homeWithoutPopup() closes its popup, and tapSlide,
 * drawer and leavingIntent act on the resulting screen. Results are read from the current
 * activity, the intents it started, Robolectric shadows or the store.
 */
package com.cydanix.mishrajitechnical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.cydanix.mishrajitechnical.activity.CompanyInfoActivity;
import com.cydanix.mishrajitechnical.activity.CourseDetailActivity;
import com.cydanix.mishrajitechnical.activity.CourseListActivity;
import com.cydanix.mishrajitechnical.activity.FeedbackActivity;
import com.cydanix.mishrajitechnical.activity.HomeActivity;
import com.cydanix.mishrajitechnical.activity.MockSingleCategoryActivity;
import com.cydanix.mishrajitechnical.activity.NotificationNewActivity;
import com.cydanix.mishrajitechnical.activity.PostDetailActivity;
import com.cydanix.mishrajitechnical.activity.QuizInstructionActivity;
import com.cydanix.mishrajitechnical.activity.ProfileNewActivity;
import com.cydanix.mishrajitechnical.activity.SingleCategoryActivity;
import com.cydanix.mishrajitechnical.activity.SocialLoginActivity;
import com.cydanix.mishrajitechnical.activity.SplashActivity;
import com.cydanix.mishrajitechnical.utils.MyFirebaseMessagingService;
import com.cydanix.mishrajitechnical.utils.SessionManager;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInBackend;

/** J11-J17 (promoted items, notifications, info pages, feedback, share, rate, WhatsApp) and the push service. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Handle on the backend's store; tests edit its home data before launch and read the feedback
     * and users arrays afterwards.
     */
    private StandInBackend backend;

    @Before
    public void backend() throws Exception {
        backend = AppDriver.backend();
    }

    /** Asha's session as the app's login saves it. */
    static void asha() {
        // The value "ASHA001" given here is the referral code the share test expects to find in
        // the shared text.
        new SessionManager(RuntimeEnvironment.getApplication()).setUserDetails("1", "1", "Asha Verma", "images/purple.png",
                "9876543210", "asha@example.com", "ASHA001", "device-asha-01", "2", "Banking", "3", "Delhi");
    }

    /** Launches from SplashActivity to Home. */
    static AppDriver home() throws Exception {
        // launch() starts from SplashActivity, and the check fails early if the app ends anywhere
        // but Home.
        AppDriver app = new AppDriver().launch();
        assertTrue(app.current() instanceof HomeActivity);
        return app;
    }

    static AppDriver homeWithoutPopup() throws Exception {
        // btnClose dismisses the popup Home shows on launch, so later taps reach the slider,
        // drawer and icons.
        return home().click("btnClose");
    }

    static AppDriver tapSlide(AppDriver app, int index) throws Exception {
        ((ViewGroup) ((ViewPager) app.view("viewPager")).getChildAt(index)).getChildAt(0).performClick();
        return app.settle();
    }

    static AppDriver drawer(AppDriver app, int itemId) throws Exception {
        ((NavigationView) app.view("navigationView")).getMenu().performIdentifierAction(itemId, 0);
        return app.settle();
    }

    /** The intent a tap hands to another app (the driver only prints it). */
    static Intent leavingIntent(AppDriver app, String idName) throws Exception {
        app.view(idName).performClick();
        // The intent is peeked before settle, so it is read as the tap started it, and peeking
        // leaves it in place.
        Intent intent = shadowOf(app.current()).peekNextStartedActivity();
        app.settle();
        return intent;
    }

    /** Whether a transient message (snackbar) comes up on the screen. */
    static boolean showsBriefly(AppDriver app, String text) {
        // Polls up to 40 times and advances the main looper 50 ms between checks, so a message
        // within about 2 s of looper time is caught; the first check runs before any idling.
        for (int i = 0; i < 40; i++) {
            if (app.texts().contains(text)) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return false;
    }

    @Test
    public void popupAndSlidesOpenTheirCategoryOrItem() throws Exception {
        asha();
        AppDriver app = home();
        // With the store unedited, the popup leads to a mock category.
        app.click("imgPopup");
        assertEquals(MockSingleCategoryActivity.class, app.current().getClass());

        // Each slide check starts from a fresh launch; slide 0 opens a category and slide 3 opens
        // a post.
        app = tapSlide(homeWithoutPopup(), 0);
        assertEquals(SingleCategoryActivity.class, app.current().getClass());
        assertTrue(app.texts(), app.texts().contains("SSC CHSL"));
        app.tapText("SSC CGL");
        assertEquals(CourseListActivity.class, app.current().getClass());
        assertTrue(app.texts(), app.texts().contains("SSC CGL Complete Batch 2026"));

        app = tapSlide(homeWithoutPopup(), 3);
        assertEquals(PostDetailActivity.class, app.current().getClass());
        assertTrue(app.texts(), app.texts().contains("The Gupta Empire"));
    }

    @Test
    public void aQuizFromThePopupAndAMockFromASlideKeepTheirMarks() throws Exception {
        asha();
        // The store is edited before home() so the launch reads the new targets: the popup points
        // to menu "3", id "1", and the first slide to menu "5", id "5".
        JsonObject home = backend.store().data().getAsJsonObject("home");
        JsonObject popup = home.getAsJsonArray("popup_image").get(0).getAsJsonObject();
        popup.addProperty("menu", "3");
        popup.addProperty("menu_id", "1");
        JsonObject slide = home.getAsJsonArray("slider").get(0).getAsJsonObject();
        slide.addProperty("menu", "5");
        slide.addProperty("menu_id", "5");

        AppDriver app = home().click("imgPopup");
        assertEquals(QuizInstructionActivity.class, app.current().getClass());
        // The two routes pass different marks as intent extras: 1 and 0 for the popup's quiz, and
        // 2 and 0.5 for the slide's mock.
        assertEquals("1", app.current().getIntent().getStringExtra("positive_mark"));
        assertEquals("0", app.current().getIntent().getStringExtra("negative_mark"));

        app = tapSlide(homeWithoutPopup(), 0);
        assertEquals(QuizInstructionActivity.class, app.current().getClass());
        assertEquals("2", app.current().getIntent().getStringExtra("positive_mark"));
        assertEquals("0.5", app.current().getIntent().getStringExtra("negative_mark"));
    }

    @Test
    public void aLoggedOutSlideTapAsksForLogin() throws Exception {
        // No session is set, so the slide's target sits behind login.
        AppDriver app = tapSlide(homeWithoutPopup(), 0);
        assertEquals(SocialLoginActivity.class, app.current().getClass());
    }

    @Test
    public void notificationsListTheBackendsAndOpenTheirItems() throws Exception {
        asha();
        AppDriver app = homeWithoutPopup().click("imgNotification");
        assertEquals(NotificationNewActivity.class, app.current().getClass());
        String texts = app.texts();
        assertTrue(texts, texts.contains("Free mock test") && texts.contains("New study post") && texts.contains("Coins credited"));
        // Each notification opens its item: the batch notice opens course detail and the post
        // notice opens the post.
        app.tapText("New batch launched");
        assertEquals(CourseDetailActivity.class, app.current().getClass());
        assertTrue(app.texts(), app.texts().contains("SSC CGL Complete Batch 2026"));
        // Finishing the detail screen returns to the notification list for the second tap.
        app.current().finish();
        app.settle().tapText("New study post");
        assertEquals(PostDetailActivity.class, app.current().getClass());
        assertTrue(app.texts(), app.texts().contains("Fundamental Rights"));
    }

    @Test
    public void notificationsOfOneUserAreNotShownToAnother() throws Exception {
        // A different session: the backend filters notifications by user, so this one sees the
        // batch notice but not the coins notice.
        new SessionManager(RuntimeEnvironment.getApplication()).setUserDetails("1", "4", "Karan Mehta", "", "", "", "", "device-4", "1", "", "1", "");
        AppDriver app = homeWithoutPopup().click("imgNotification");
        assertTrue(app.texts(), app.texts().contains("New batch launched"));
        assertFalse(app.texts(), app.texts().contains("Coins credited"));
    }

    @Test
    public void companyPagesShowTheBackendsTextAndCompanyOpensTheWebsite() throws Exception {
        AppDriver app = drawer(homeWithoutPopup(), R.id.nav_terms);
        assertEquals(CompanyInfoActivity.class, app.current().getClass());
        assertTrue(app.texts(), app.texts().contains("Terms & Conditions"));
        // The page body is loaded with loadDataWithBaseURL, so the shadow's last call holds the
        // HTML shown.
        String page = shadowOf((WebView) app.view("wvInfo")).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("Coins and coupons have no cash value."));

        app.current().finish();
        // Back on Home, llCompany leaves the app for the website.
        Intent site = leavingIntent(app.settle(), "llCompany");
        assertEquals("http://web-developer.example/", site.getDataString());
    }

    @Test
    public void feedbackIsSavedWithTheSessionsContactDetails() throws Exception {
        asha();
        AppDriver app = drawer(homeWithoutPopup(), R.id.nav_feedback);
        assertEquals(FeedbackActivity.class, app.current().getClass());
        // Only the message is typed; the email saved with it comes from the session.
        app.type("etFeedback", "Please add more railway mocks").click("btnSendFeedback");
        JsonArray saved = backend.store().data().getAsJsonArray("feedback");
        assertEquals(1, saved.size());
        assertEquals("asha@example.com", saved.get(0).getAsJsonObject().get("email").getAsString());
        assertEquals("Please add more railway mocks", saved.get(0).getAsJsonObject().get("feedback").getAsString());
        // The message field is cleared after a successful send.
        assertEquals("", ((EditText) app.view("etFeedback")).getText().toString());
    }

    @Test
    public void feedbackWithAWrongOrEmptyFieldIsNotSent() throws Exception {
        AppDriver app = drawer(homeWithoutPopup(), R.id.nav_feedback);
        // A five-digit mobile number fails validation first.
        app.type("etName", "Guest User").type("etMobile", "12345").type("etEmail", "guest@example.com").type("etFeedback", "Hi");
        app.click("btnSendFeedback");
        assertEquals("Enter Valid Mobile Number", ((EditText) app.view("etMobile")).getError().toString());
        // With a valid ten-digit number, a message of only a space is rejected.
        app.type("etMobile", "9123456789").type("etFeedback", " ").click("btnSendFeedback");
        assertEquals("Write Your Message", ((EditText) app.view("etFeedback")).getError().toString());
        // Nothing reached the store: the feedback array is either absent or empty.
        assertTrue(backend.store().data().get("feedback") == null || backend.store().data().getAsJsonArray("feedback").size() == 0);
    }

    @Test
    public void shareSendsThePlayStoreLinkWithTheReferralCode() throws Exception {
        asha();
        // The share text carries the session's referral code and the app's store listing address.
        Intent share = leavingIntent(homeWithoutPopup(), "rlShare");
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("ASHA001") && text.contains("https://play.google.com/store/apps/details?id=com.cydanix.mishrajitechnical"));
    }

    @Test
    public void backTwiceOffersRatingThenTheAppCloses() throws Exception {
        AppDriver app = homeWithoutPopup();
        HomeActivity home = (HomeActivity) app.current();
        // Two back presses bring up the rating prompt instead of closing; imgRating opens the
        // market page and finishes Home.
        home.onBackPressed();
        home.onBackPressed();
        app.settle();
        Intent market = leavingIntent(app, "imgRating");
        assertEquals("market://details?id=com.cydanix.mishrajitechnical", market.getDataString());
        assertTrue(home.isFinishing());

        // Second round: skipping the prompt also finishes Home.
        app = homeWithoutPopup();
        home = (HomeActivity) app.current();
        home.onBackPressed();
        home.onBackPressed();
        app.settle().click("txtSkip");
        assertTrue(home.isFinishing());
    }

    @Test
    public void whatsappOpensTheChatOrSaysItIsNotInstalled() throws Exception {
        AppDriver app = homeWithoutPopup();
        // Without the package installed, the tap only shows a transient message, which
        // showsBriefly polls for.
        app.view("imgWhatsapp").performClick();
        assertTrue(app.texts(), showsBriefly(app, "Whatsapp is not installed. Please install whatsapp"));
        app.settle();

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Registering a package named com.whatsapp in the shadow package manager makes the app
        // find it installed.
        shadowOf(app.current().getPackageManager()).installPackage(whatsapp);
        Intent chat = leavingIntent(app, "imgWhatsapp");
        // The chat intent is pinned to that package, with the phone number and text in its data
        // URI.
        assertEquals("com.whatsapp", chat.getPackage());
        assertEquals("https://api.whatsapp.com/send?phone=919000000000&text=I'm interested in your course", chat.getDataString());
    }

    @Test
    public void aPushMessageIsPostedAndItsTapOpensTheScreenTheCodePicks() throws Exception {
        asha();
        Bundle fcm = new Bundle();
        fcm.putString("from", "1234567890");
        fcm.putString("google.message_id", "0:1");
        // nid "0" is the case whose tap target turns out to be ProfileNewActivity, with custom
        // layouts.
        fcm.putString("nid", "0");
        fcm.putString("title", "Coins credited");
        fcm.putString("message", "50 coins were added.");
        fcm.putString("image", "http://learning.example/crm/images/blue.png");
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(fcm));
        // The same bundle is reused, so this second message keeps the data keys and adds
        // notification fields under nid "7".
        fcm.putString("nid", "7");
        fcm.putString("gcm.n.e", "1");
        fcm.putString("gcm.n.title", "New mock test");
        fcm.putString("gcm.n.body", "Try it today.");
        service.onMessageReceived(new RemoteMessage(fcm));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Each of the two messages produced one notification.
        assertEquals(2, shadowOf(manager).getAllNotifications().size());
        // The app's channel is created with the name "Updates".
        assertEquals("Updates", manager.getNotificationChannel("brightpath_updates").getName().toString());
        Notification profile = null, inbox = null;
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            // Notifications are told apart by the activity their content intent targets; anything
            // not bound for ProfileNewActivity counts as the inbox one.
            if (ProfileNewActivity.class.getName().equals(shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName())) profile = n; else inbox = n;
        }
        assertEquals("brightpath_updates", inbox.getChannelId());
        // The nid "0" notification uses custom remote views, a small one and an expanded one.
        assertEquals(R.layout.notification_small, profile.contentView.getLayoutId());
        assertEquals(R.layout.notification_big, profile.bigContentView.getLayoutId());

        Intent tap = shadowOf(inbox.contentIntent).getSavedIntent();
        // Starting the saved tap intent opens the notifications list.
        AppDriver app = new AppDriver().start(tap);
        assertEquals(NotificationNewActivity.class, app.current().getClass());
        assertTrue(app.texts(), app.texts().contains("New batch launched"));

        // After logout, a further message must send its tap to the login screen, and exactly one
        // notification does so.
        new SessionManager(service).logoutUser();
        service.onMessageReceived(new RemoteMessage(fcm));
        int toLogin = 0;
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if (SocialLoginActivity.class.getName().equals(shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName())) toLogin++;
        }
        assertEquals(1, toLogin);
    }

    @Test
    public void aPushMessageWithId0PlaysTheBundledSoundAndOthersTheDefault() throws Exception {
        asha();
        Bundle fcm = new Bundle();
        fcm.putString("from", "1234567890");
        fcm.putString("nid", "0");
        fcm.putString("title", "Coins credited");
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // The first message carries nid "0"; the second reuses the bundle with nid "7".
        service.onMessageReceived(new RemoteMessage(fcm));
        fcm.putString("nid", "7");
        service.onMessageReceived(new RemoteMessage(fcm));

        // From Android 8 the channel's sound is the one that plays.
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(2, shadowOf(manager).getAllNotifications().size());
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            boolean id0 = ProfileNewActivity.class.getName().equals(shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
            // Notifications are again told apart by tap target, and each sound is read from the
            // notification's channel: the bundled resource URI for nid "0", the system default for
            // the other.
            assertEquals(id0 ? Uri.parse("android.resource://com.cydanix.mishrajitechnical/2131886081") : Settings.System.DEFAULT_NOTIFICATION_URI,
                    manager.getNotificationChannel(n.getChannelId()).getSound());
        }
    }

    @Test
    public void aNewPushTokenIsSentForTheLoggedInUser() throws Exception {
        asha();
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // The token upload does not finish within this call, so the loop below waits for it.
        service.onNewToken("fcm-token-42");
        // Waits up to 50 rounds of 100 ms looper time plus 20 ms real time for the first stored
        // user's tokenid to match; the final assert reports the failure if it never does.
        for (int i = 0; i < 50 && !"fcm-token-42".equals(backend.store().data().getAsJsonArray("users").get(0).getAsJsonObject().get("tokenid").getAsString()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals("fcm-token-42", backend.store().data().getAsJsonArray("users").get(0).getAsJsonObject().get("tokenid").getAsString());
    }
}
