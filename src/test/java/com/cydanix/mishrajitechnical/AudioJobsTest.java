/*
 * Drives the app's audio screens under Robolectric through AppDriver, against a backend whose JSON
 * store each test edits and reads directly. Tests log in as user 1 when needed and walk screens by
 * view id or visible text. They then check what the screens show and which orders the backend
 * saved. When the app starts a player screen or a notification service, Robolectric only records
 * the start, so the test builds that component itself from the recorded intent and reads player
 * state from the activities' static fields. giveCoins is also used by CourseJobsTest to raise a
 * user's coin balance before a checkout.
 */
package com.cydanix.mishrajitechnical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import app.listeners.AudioCategoryRefreshListener;

import com.cydanix.mishrajitechnical.activity.AudioCatCheckoutActivity;
import com.cydanix.mishrajitechnical.activity.AudioCatOrderThankActivity;
import com.cydanix.mishrajitechnical.activity.AudioCategoryActivity;
import com.cydanix.mishrajitechnical.activity.AudioCategoryDetailActivity;
import com.cydanix.mishrajitechnical.activity.AudioListActivity;
import com.cydanix.mishrajitechnical.activity.AudioPlayerNewActivity;
import com.cydanix.mishrajitechnical.activity.AudioPlayerRendaringActivity;
import com.cydanix.mishrajitechnical.activity.AudioSubcategoryActivity;
import com.cydanix.mishrajitechnical.activity.HomeActivity;
import com.cydanix.mishrajitechnical.activity.MyAudioActivity;
import com.cydanix.mishrajitechnical.activity.SocialLoginActivity;
import com.cydanix.mishrajitechnical.background.NotificationService;
import com.cydanix.mishrajitechnical.background.NotificationServiceRendar;
import com.google.gson.JsonObject;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInBackend;

/** J40 browse the audio catalogue, J41 listen to and download audio lessons, J42 buy audio. */
@RunWith(RobolectricTestRunner.class)
public class AudioJobsTest {

    /**
     * Handle to the backend's data; tests add coin history, change settings and read saved orders
     * through it.
     */
    private StandInBackend backend;

    @Before
    public void backend() throws Exception {
        // Fetched from AppDriver before every test, so edits made through it reach the same
        // backend the driven screens call.
        backend = AppDriver.backend();
    }

    /** Launches as Asha. */
    private static AppDriver launchLoggedIn() throws Exception {
        // Logs in as user id 1 before the app starts, so catalogue taps are not sent to sign-in as
        // they are on the plain launch() path.
        StartUpTest.logIn("1", "2");
        return launch();
    }

    /** The splash waits 2 s before Home: on a busy machine one settle may end first. */
    private static AppDriver launch() throws Exception {
        AppDriver app = new AppDriver().launch();
        // At most five extra settles, stopping as soon as Home is current; if Home never appears,
        // the current screen is returned and the caller's assertions fail.
        for (int i = 0; i < 5 && !(app.current() instanceof HomeActivity); i++) {
            app.settle();
        }
        return app;
    }

    /** Asha from Home: Audio revision, a main category, Continue, a subcategory: its audio list. */
    private AppDriver openIndianHistory() throws Exception {
        // Each hop asserts the expected screen, so a wrong turn fails at that step rather than at
        // a later view lookup.
        AppDriver app = launchLoggedIn();
        app.click("cv_audioRevision");
        assertTrue(app.current() instanceof AudioCategoryActivity);
        app.tapText("GK Audio Revision");
        assertTrue(app.current() instanceof AudioCategoryDetailActivity);
        app.click("btnContinue");
        assertTrue(app.current() instanceof AudioSubcategoryActivity);
        app.tapText("Indian History Audio");
        assertTrue(app.current() instanceof AudioListActivity);
        return app;
    }

    @Test
    public void browsingTheCatalogueShowsCategoriesThenSubcategoriesWithPrices() throws Exception {
        AppDriver app = launchLoggedIn();
        app.click("cv_audioRevision");
        String texts = app.texts();
        // The whole texts dump is the failure message, so a missing category shows what was on
        // screen instead.
        assertTrue(texts, texts.contains("GK Audio Revision") && texts.contains("English Vocabulary Audio") && texts.contains("Current Affairs Audio"));
        // Images appear in the texts dump as a bracketed tag holding their URL, so the category
        // image is checked like text.
        assertTrue(texts, texts.contains("[image http://learning-portal.example/crm/images/blue.png]"));
        app.tapText("GK Audio Revision");
        // The detail screen echoes the name of the tapped category.
        assertEquals("GK Audio Revision", ((android.widget.TextView) app.view("txtCategoryName")).getText().toString());
        app.click("btnContinue");
        texts = app.texts();
        assertTrue(texts, texts.contains("Indian History Audio") && texts.contains("Geography Audio"));
        // A subcategory price shows rupees and coins together: ₹ 79 is 790 coins, ten coins per
        // rupee.
        assertTrue(texts, texts.contains("₹ 79(790 coins)"));
        assertTrue(texts, texts.contains("unlock all audio in ₹ 149"));
    }

    @Test
    public void aLoggedOutUserTappingACategoryIsAskedToSignIn() throws Exception {
        // No logIn call, so the app starts signed out.
        AppDriver app = launch();
        app.click("cv_audioRevision");
        app.tapText("GK Audio Revision");
        // A signed-out tap on a category lands on the sign-in screen instead of the detail screen.
        assertTrue(app.current() instanceof SocialLoginActivity);
    }

    @Test
    public void aRefusedCatalogueCallShowsItsErrorAndPullToRefreshLoadsItOnce() throws Exception {
        // The session is set, but the catalogue is started directly, skipping the splash and Home.
        StartUpTest.logIn("1", "2");
        // A different stored apiKey makes the backend refuse the catalogue request, so the first
        // load shows the error view and no categories.
        backend.store().data().getAsJsonObject("settings").addProperty("apiKey", "another-key");
        AppDriver app = new AppDriver().start(new Intent(RuntimeEnvironment.getApplication(), AudioCategoryActivity.class));
        assertTrue(app.view("errorTextView").isShown());
        assertFalse(app.texts(), app.texts().contains("GK Audio Revision"));
        // Undoes the key change so the refresh below is answered.
        backend.reset();
        // Calls the pull-to-refresh listener directly instead of swiping, then settles so the
        // request is answered.
        new AudioCategoryRefreshListener((AudioCategoryActivity) app.current()).onRefresh();
        app.settle();
        assertFalse(app.view("errorTextView").isShown());
        // Three categories, the same three the browsing test lists.
        assertEquals(3, ((androidx.recyclerview.widget.RecyclerView) app.view("rvAudio")).getAdapter().getItemCount());
        // A second refresh must replace the rows, not append to them: the count stays 3 rather
        // than growing to 6.
        new AudioCategoryRefreshListener((AudioCategoryActivity) app.current()).onRefresh();
        app.settle();
        assertEquals(3, ((androidx.recyclerview.widget.RecyclerView) app.view("rvAudio")).getAdapter().getItemCount());
    }

    @Test
    public void theAudioListLocksPaidLessonsAndPlaysAFreeOneWithItsNotification() throws Exception {
        AppDriver app = openIndianHistory();
        String texts = app.texts();
        assertTrue(texts, texts.contains("Harappan Civilisation") && texts.contains("The Mughal Empire") && texts.contains("The Freedom Struggle"));
        // The list offers the subcategory price ₹ 79 here, not the category's ₹ 149.
        assertTrue(texts, texts.contains("Unlock all audio in ₹ 79"));
        androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) app.view("rvAudio");
        // Row 1 is a paid lesson, so its lock shows and its play button is hidden; row 0 is the
        // free lesson played below.
        assertTrue(rv.getChildAt(1).findViewById(R.id.imgLock).isShown());
        assertFalse(rv.getChildAt(1).findViewById(R.id.imgPlay).isShown());

        // The player and the notification service it starts run as Android runs them, one after the
        // other, before the one-second lesson can end.
        rv.getChildAt(0).findViewById(R.id.imgPlay).performClick();
        // The started player is only recorded, so the test builds it from that intent and adds it
        // to the driver's screens so it counts as current.
        Intent play = shadowOf(app.current()).getNextStartedActivity();
        app.screens.add(Robolectric.buildActivity(AudioPlayerNewActivity.class, play).setup().get());
        // The player keeps its views and state in static fields, read here without a reference to
        // the activity.
        assertEquals("Harappan Civilisation", AudioPlayerNewActivity.titleText.getText().toString());
        assertEquals("Indian History Audio", AudioPlayerNewActivity.categoryText.getText().toString());
        // Only the tapped free lesson is queued in the player.
        assertEquals(1, AudioPlayerNewActivity.audioList.size());
        assertEquals("play", AudioPlayerNewActivity.setPlay);
        Context ctx = RuntimeEnvironment.getApplication();
        // The notification service start is likewise only recorded; its action names the
        // foreground start.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("com.marothiatechs.customnotification.action.startforeground", start.getAction());
        // create() and then startCommand with start id 1 run the service's start path, which posts
        // notification 101.
        NotificationService service = Robolectric.buildService(NotificationService.class, start).create().startCommand(0, 1).get();
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(nm).getNotification(101));
        // The notification's play button pauses, its close button releases the player.
        service.onStartCommand(new Intent(ctx, NotificationService.class).setAction("com.marothiatechs.customnotification.action.play"), 0, 2);
        assertEquals("pause", AudioPlayerNewActivity.setPlay);
        service.onStartCommand(new Intent(ctx, NotificationService.class).setAction("com.marothiatechs.customnotification.action.stopforeground"), 0, 3);
        assertNull(AudioPlayerNewActivity.simpleExoPlayer);
        // "view more" goes Home, which opens the audio catalogue
        app.click("btnViewMoreAudios");
        assertTrue(app.current() instanceof AudioCategoryActivity);
    }

    @Test
    public void downloadingAFreeLessonSavesItInTheAppsFolder() throws Exception {
        AppDriver app = openIndianHistory();
        androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) app.view("rvAudio");
        rv.getChildAt(0).findViewById(R.id.imgDownload).performClick();
        // The download finishes outside the click, so up to twenty settles wait for the row's
        // Downloaded label.
        for (int i = 0; i < 20 && !rv.getChildAt(0).findViewById(R.id.txtDownloaded).isShown(); i++) {
            app.settle();
        }
        // The file sits in FileA under the app's external Downloads folder, named with the
        // lesson's number, an @ and its title.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/FileA", "1@Harappan Civilisation");
        // A non-zero length shows that bytes were written, not just that the file was created.
        assertTrue(file.exists() && file.length() > 0);
        assertTrue(rv.getChildAt(0).findViewById(R.id.txtDownloaded).isShown());

        // My Audios (offline) lists the file and plays it, with its own notification service
        app.start(new Intent(RuntimeEnvironment.getApplication(), MyAudioActivity.class));
        assertTrue(app.texts(), app.texts().contains("Harappan Civilisation"));
        // The offline count is 1 after the single download.
        assertEquals("1", ((android.widget.TextView) app.view("txtTotalAudio")).getText().toString());
        ((androidx.recyclerview.widget.RecyclerView) app.view("rvAudio")).getChildAt(0).findViewById(R.id.imgPlay).performClick();
        // Same recorded-intent pattern as the online player, with the offline player and its own
        // service.
        Intent play = shadowOf(app.current()).getNextStartedActivity();
        app.screens.add(Robolectric.buildActivity(AudioPlayerRendaringActivity.class, play).setup().get());
        assertEquals("Harappan Civilisation", AudioPlayerRendaringActivity.titleText.getText().toString());
        Context ctx = RuntimeEnvironment.getApplication();
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // This service is matched by its component class, not by an action.
        assertEquals(NotificationServiceRendar.class.getName(), start.getComponent().getClassName());
        NotificationServiceRendar service = Robolectric.buildService(NotificationServiceRendar.class, start).create().startCommand(0, 1).get();
        assertNotNull(shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(101));
        service.onStartCommand(new Intent(ctx, NotificationServiceRendar.class).setAction("com.marothiatechs.customnotification.action.stopforeground"), 0, 2);
        // The stop action clears the offline player's static field.
        assertNull(AudioPlayerRendaringActivity.player);
    }

    /**
     * Appends one coins_history entry for the user; later checkouts count these points in the
     * balance. The fixed id 99 means two calls add two entries with the same id.
     */
    static void giveCoins(StandInBackend backend, String userId, int points) {
        JsonObject h = new JsonObject();
        h.addProperty("id", "99");
        h.addProperty("user_id", userId);
        // Points are stored as a JSON string, not a number.
        h.addProperty("points", String.valueOf(points));
        h.addProperty("reason", "test");
        h.addProperty("status", "1");
        h.addProperty("date", "2025-12-01");
        backend.store().data().getAsJsonArray("coins_history").add(h);
    }

    @Test
    public void unlockingASubcategoryWithCoinsSavesTheAudioOrder() throws Exception {
        // Together with the 300 coins the user already holds, the 700 added here make 1000, enough
        // for the 790 coins of the ₹ 79 subcategory.
        giveCoins(backend, "1", 700);
        AppDriver app = openIndianHistory();
        app.click("btnAddPaySubcategory");
        assertTrue(app.current() instanceof AudioCatCheckoutActivity);
        // Coins cover the whole price, so Order Now shows and Pay Now stays hidden.
        assertTrue(app.view("btnOrderNow").isShown());
        assertFalse(app.view("btnPayNow").isShown());
        app.click("btnOrderNow");
        assertTrue(app.current() instanceof AudioCatOrderThankActivity);
        JsonObject order = backend.store().data().getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals("audio", order.get("type").getAsString());
        // items serialises as a JSON array of id strings, with one subcategory here.
        assertEquals("[\"3\"]", order.get("items").toString());
        // Only the 790 coins the price needs are spent, not the whole balance of 1000.
        assertEquals(790, order.get("use_coins").getAsInt());
    }

    @Test
    public void unlockingAWholeCategoryEmptiesTheCartAndUnlocksItsLessons() throws Exception {
        // 1200 plus the held 300 make 1500 coins, enough for ₹ 149 at ten coins per rupee.
        giveCoins(backend, "1", 1200);
        AppDriver app = launchLoggedIn();
        app.click("cv_audioRevision");
        app.tapText("GK Audio Revision");
        app.click("btnContinue");
        // the price tag puts one subcategory in the cart
        app.tapText("₹ 79(790 coins)");
        assertTrue(app.view("btnCartAudio").isShown());
        assertTrue(app.texts(), app.texts().contains("Remove"));
        // unlock all asks first, then empties the cart and checks out the whole category
        app.click("btnPayCategory");
        // Confirms the unlock-all dialog by its button text.
        app.tapText("yes");
        assertTrue(app.current() instanceof AudioCatCheckoutActivity);
        // Reads the app's local cart table on the checkout screen; zero shows the single cart
        // entry was removed.
        assertEquals(0, new com.cydanix.mishrajitechnical.utils.Database(app.current()).getTotalAudioCat());
        // The total is the category price alone, not 149 plus the 79 that was in the cart.
        assertEquals("₹ 149", ((android.widget.TextView) app.view("txtTotalAmount")).getText().toString());
        app.click("btnOrderNow");
        assertTrue(app.current() instanceof AudioCatOrderThankActivity);
        JsonObject order = backend.store().data().getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals("1", order.get("paid_for").getAsString());
        // Two items are ordered, 3 (the Indian History id from the single-subcategory test) and 4.
        assertEquals("[\"3\",\"4\"]", order.get("items").toString());
        // the bought lessons now play
        AppDriver again = openIndianHistory();
        androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) again.view("rvAudio");
        assertFalse(rv.getChildAt(1).findViewById(R.id.imgLock).isShown());
        assertTrue(rv.getChildAt(1).findViewById(R.id.imgPlay).isShown());
    }

    @Test
    public void aPaidCheckoutEndsUnpaidAndACouponIsCheckedByTheBackend() throws Exception {
        // Without giveCoins, the user's 300 coins (₹ 30) fall short of ₹ 79, so Pay Now shows.
        AppDriver app = openIndianHistory();
        app.click("btnAddPaySubcategory");
        assertTrue(app.view("btnPayNow").isShown());
        // a coupon for other purchases is refused, one for all is applied
        app.type("etCouponCode", "MOCK50").click("btnApply");
        // The applied-coupon row stays hidden when the backend refuses the code.
        assertFalse(app.view("rlAppliedCoupon").isShown());
        app.type("etCouponCode", "WELCOME10").click("btnApply");
        assertTrue(app.view("rlAppliedCoupon").isShown());
        // 79 less 10% (7.9) less Asha's 300 coins (₹ 30)
        assertEquals("₹ 41.1", ((android.widget.TextView) app.view("txtTotalPayAmount")).getText().toString());
        app.click("btnPayNow");
        // The payment ends with the failure toast, and the checkout screen stays current.
        assertEquals("Your transaction is failed", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof AudioCatCheckoutActivity);
        // The orders array may be absent when nothing was ever saved, so absence counts as zero
        // orders.
        assertEquals(0, backend.store().data().has("orders") ? backend.store().data().getAsJsonArray("orders").size() : 0);
    }
}
