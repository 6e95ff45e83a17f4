/*
 * Drives the course screens (catalogue, detail, sharing, subject tabs, players, PDF and checkout)
 * through AppDriver against the backend's JSON store, checking screens, toasts, snackbars and
 * saved orders. Helpers build intents, open a category's course list, and repeat settle while a
 * screen's answer is pending. Another helper buys the capsule course with coins, so later tests
 * start from a bought course. Snackbar text is found by walking the view tree while polling the
 * main looper, since a snackbar leaves on its own. One test reaches VolleyApi's shared request
 * queue by reflection to record the URLs requested while following shared links.
 */
package com.cydanix.mishrajitechnical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;

import com.cydanix.mishrajitechnical.activity.CourseCategoryActivity;
import com.cydanix.mishrajitechnical.activity.CourseCheckoutActivity;
import com.cydanix.mishrajitechnical.activity.CourseDetailActivity;
import com.cydanix.mishrajitechnical.activity.CourseListActivity;
import com.cydanix.mishrajitechnical.activity.CourseOrderThankActivity;
import com.cydanix.mishrajitechnical.activity.CoursePdfWebNewActivity;
import com.cydanix.mishrajitechnical.activity.CourseSubjectActivity;
import com.cydanix.mishrajitechnical.activity.CourseSubjectDataActivity;
import com.cydanix.mishrajitechnical.activity.CourseVideoPlayerNewActivity;
import com.cydanix.mishrajitechnical.activity.CourseYoutubePlayerEmbedActivity;
import com.cydanix.mishrajitechnical.activity.EbookCategoryDescriptionActivity;
import com.cydanix.mishrajitechnical.utils.VolleyApi;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInBackend;

/** J18–J23: course catalogue, details and sharing, study tabs, course video, course PDF, buying a course; J02 a shared course link. */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {

    /**
     * Handle to the backend's data; tests read saved orders and coin balances and add coins
     * through it.
     */
    private StandInBackend backend;

    @Before
    public void backend() throws Exception {
        // Fetched from AppDriver before every test, so the driven screens and the assertions see
        // the same data.
        backend = AppDriver.backend();
    }

    private static Intent intent(Class<?> screen) {
        // Explicit intent for a screen on the application context; callers add the screen's
        // extras.
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Settles again while the screen's answer is still on its way (a slow machine). */
    private static AppDriver until(AppDriver app, java.util.function.BooleanSupplier done) throws Exception {
        // At most ten settles; it returns even if done never holds, leaving the caller's assertion
        // to report the failure.
        for (int i = 0; i < 10 && !done.getAsBoolean(); i++) {
            app.settle();
        }
        return app;
    }

    private static AppDriver list(String categoryId) throws Exception {
        // Starts the list screen directly with a category id; the name extra is only its title.
        AppDriver app = new AppDriver().start(intent(CourseListActivity.class).putExtra("category_id", categoryId).putExtra("category_name", "Courses"));
        // Waits until a rupee sign appears, meaning at least one course row is bound.
        return until(app, () -> app.texts().contains("₹"));
    }

    /** Buys the ₹25 capsule (course 6) through Buy Now, Asha's coins covering it, and "Order Now". */
    private static AppDriver buyCapsuleWithCoins() throws Exception {
        // Category 5 holds the capsule, and tapping its title opens its detail.
        AppDriver app = list("5").tapText("CHSL Current Affairs Capsule");
        app.click("btnBuyNow");
        // Waits for the checkout to load and show Order Now, the button shown when coins cover the
        // price.
        until(app, () -> app.view("btnOrderNow").isShown());
        return app.click("btnOrderNow");
    }

    private static JsonArray orders(StandInBackend backend) {
        return backend.store().data().getAsJsonArray("orders");
    }

    /** Taps the view and returns the new snackbar's text, read before its time on screen runs out. */
    private static String snackbarAfter(AppDriver app, String idName) throws Exception {
        // Records any snackbar text already on screen, so an old snackbar is not taken for the new
        // one.
        String before = snackbar(app.current().getWindow().getDecorView(), "");
        app.view(idName).performClick();
        // 400 rounds of 10 ms looper time give up to 4 s of simulated time, with a real 10 ms
        // sleep each round for work on other threads.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            String now = snackbar(app.current().getWindow().getDecorView(), "");
            if (!now.isEmpty() && !now.equals(before)) {
                return now;
            }
            Thread.sleep(10);
        }
        // An empty string means no new snackbar text appeared in time.
        return "";
    }

    /**
     * Depth-first walk that returns the text of the last snackbar_text view met, or the passed-in
     * value when there is none.
     */
    private static String snackbar(View v, String last) {
        if (v.getId() == com.google.android.material.R.id.snackbar_text) {
            last = ((android.widget.TextView) v).getText().toString();
        }
        // The loop condition checks ViewGroup before casting, so leaf views skip the loop.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            last = snackbar(((ViewGroup) v).getChildAt(i), last);
        }
        return last;
    }

    /** The link in the text that the share button hands to the share sheet (the driver only prints it). */
    static String sharedLink(AppDriver app) throws Exception {
        // Idling the main looper after the click lets any posted work start the chooser.
        app.view("imgShare").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(app.current()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent, whose text extra carries the message.
        String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        // The link is whatever follows the last newline; with no newline, lastIndexOf gives -1 and
        // the whole text is returned.
        return text.substring(text.lastIndexOf('\n') + 1);
    }

    private static RecyclerView rows(AppDriver app, String idName) {
        return (RecyclerView) app.view(idName);
    }

    @Test
    public void j18_catalogueFromHomeListsTheCategoryTreeAndItsCourses() throws Exception {
        // Launches signed out and opens the course card on Home.
        AppDriver app = new AppDriver().launch().click("cv_course");
        until(app, () -> app.texts().contains("SSC Exams"));
        assertEquals(CourseCategoryActivity.class, app.current().getClass());
        assertTrue(app.texts(), app.texts().contains("Railway Exams"));
        app.tapText("SSC Exams");
        // Subcategories expand on the same screen; only the final tap opens the course list.
        assertTrue(app.texts(), app.texts().contains("SSC CGL") && app.texts().contains("SSC CHSL"));
        app.tapText("SSC CGL");
        until(app, () -> app.texts().contains("SSC CGL Maths Crash Course"));
        assertEquals(CourseListActivity.class, app.current().getClass());
        String texts = app.texts();
        assertTrue(texts, texts.contains("SSC CGL Complete Batch 2026") && texts.contains("₹ 1499") && texts.contains("₹ 2999"));
        // A course of another exam group must not appear in this category's list.
        assertFalse(texts, texts.contains("RRB NTPC Target Batch"));
    }

    @Test
    public void j19_courseDetailShowsPriceValidityAndDemo() throws Exception {
        AppDriver app = list("4").tapText("SSC CGL Maths Crash Course");
        assertEquals(CourseDetailActivity.class, app.current().getClass());
        String texts = app.texts();
        // The discount follows from the prices: (999 - 499) / 999 = 0.5005, shown as 50.05% Off.
        assertTrue(texts, texts.contains("₹ 499") && texts.contains("50.05% Off") && texts.contains("2030-03-31"));
        assertTrue(texts, texts.contains("View Demo") && texts.contains("1 Video"));
        assertTrue(app.view("btnBuyNow").isShown());
        app.click("btnContinue");
        assertEquals(CourseSubjectActivity.class, app.current().getClass());
        until(app, () -> app.texts().contains("Geometry"));
        assertTrue(app.texts(), app.texts().contains("Arithmetic") && app.texts().contains("Algebra"));
    }

    @Test
    public void j19_aFreeCourseShowsNoDiscount() throws Exception {
        AppDriver app = list("5").tapText("SSC CHSL Foundation (Free)");
        // With both prices zero, the discount reads 0.00% Off.
        assertTrue(app.texts(), app.texts().contains("₹ 0 | ₹ 0 | 0.00% Off"));
    }

    @Test
    public void j02_j19_aSharedCourseLinkOpensTheCourseForALoggedInUser() throws Exception {
        // The link is captured signed out, then opened as a launch link after logging in.
        String link = sharedLink(list("4").tapText("SSC CGL Maths Crash Course"));
        StartUpTest.logIn("1", "2");
        AppDriver app = new AppDriver().launch(link);
        assertEquals(CourseDetailActivity.class, app.current().getClass());
        assertTrue(app.texts(), app.texts().contains("SSC CGL Maths Crash Course"));
    }

    @Test
    public void j02_j24_sharedLinksAreResolvedOverHttps() throws Exception {
        String course = sharedLink(list("4").tapText("SSC CGL Maths Crash Course"));
        StartUpTest.logIn("1", "2");
        String ebook = sharedLink(new AppDriver().start(intent(EbookCategoryDescriptionActivity.class)
                .putExtra("c_id", "4").putExtra("category", "SSC Maths").putExtra("description", "<p>All maths e-books for SSC.</p>")));
        // Each request the app queues, read off VolleyApi's shared queue.
        Method shared = VolleyApi.class.getDeclaredMethod("getQueue", Context.class);
        shared.setAccessible(true);
        RequestQueue queue = (RequestQueue) shared.invoke(null, RuntimeEnvironment.getApplication());
        // Request events may arrive off the test thread, hence the synchronized list.
        List<String> urls = Collections.synchronizedList(new ArrayList<>());
        RequestQueue.RequestEventListener seen = (request, event) -> urls.add(request.getUrl());
        queue.addRequestEventListener(seen);
        try {
            new AppDriver().launch(course);
            new AppDriver().launch(ebook);
        } finally {
            // Removed in finally, so the listener stops recording from the shared queue even if a
            // launch throws.
            queue.removeRequestEventListener(seen);
        }
        // Opening the course link fetches the single course, and opening the e-book link fetches
        // the single category, each over https.
        assertTrue(urls.toString(), urls.contains("https://app.example/crm/mobileapp11/getSingleCourse"));
        assertTrue(urls.toString(), urls.contains("https://app.example/crm/mobileapp11/getSingleCategory"));
    }

    @Test
    public void j20_anUnboughtCourseStaysLockedAndOffersToBuy() throws Exception {
        AppDriver subjects = list("4").tapText("SSC CGL Maths Crash Course").click("btnContinue");
        until(subjects, () -> subjects.texts().contains("Arithmetic"));
        subjects.tapText("Arithmetic");
        assertEquals(CourseSubjectActivity.class, subjects.current().getClass());
        // A subject of an unbought course stays on the subject list and shows this toast.
        assertEquals("Please Pay for Course", ShadowToast.getTextOfLatestToast());

        // The tabs of a subject of an unbought course, as the subject row opens them.
        AppDriver app = new AppDriver().start(intent(CourseSubjectDataActivity.class).putExtra("subject_id", "1").putExtra("subject_name", "Quantitative Aptitude")
                .putExtra("course_id", "1").putExtra("course_name", "SSC CGL Complete Batch 2026").putExtra("amount", "1499").putExtra("show_amount", "2999")
                .putExtra("validity", "").putExtra("validity1", "365").putExtra("is_paid", "null")
                .putExtra("total_video", "3").putExtra("total_pdf", "3").putExtra("total_mock", "3"));
        AppDriver data = app;
        until(app, () -> data.texts().contains("Simplification - Lecture 3"));
        String texts = app.texts();
        // All three tabs and a buy button carrying the course amount are shown.
        assertTrue(texts, texts.contains("Video") && texts.contains("PDF") && texts.contains("Mock Test") && texts.contains("Buy Now For ₹ 1499"));
        RecyclerView videos = rows(app, "rvVideo");
        assertFalse(videos.getChildAt(0).findViewById(R.id.imgLock).isShown());   // status 0: free
        assertTrue(videos.getChildAt(1).findViewById(R.id.imgLock).isShown());    // status 1: locked
        // Tapping a locked row must leave the player closed.
        videos.getChildAt(1).findViewById(R.id.rlVideo).performClick();
        app.settle();
        assertFalse(app.current() instanceof CourseVideoPlayerNewActivity);

        app.tapText("PDF");
        until(app, () -> data.texts().contains("Percentage Practice Set"));
        RecyclerView pdfs = rows(app, "rvPdf");
        assertTrue(pdfs.getChildAt(0).findViewById(R.id.btnView).isShown());
        // A locked PDF hides its View button and shows the lock.
        assertFalse(pdfs.getChildAt(1).findViewById(R.id.btnView).isShown());
        assertTrue(pdfs.getChildAt(1).findViewById(R.id.imgLock).isShown());

        app.tapText("Mock Test");
        until(app, () -> data.texts().contains("Percentage Test"));
        assertTrue(app.texts(), app.texts().contains("Number System Test"));

        app.click("btnBuyNow");
        assertEquals(CourseCheckoutActivity.class, app.current().getClass());
        // Checkout opens for this course and shows its amount.
        until(app, () -> data.texts().contains("₹ 1499"));
    }

    @Test
    public void j23_coinsCoveringTheCourseSaveTheOrderAndTheCourseOpensBought() throws Exception {
        StartUpTest.logIn("1", "2");
        AppDriver thank = buyCapsuleWithCoins();
        assertEquals(CourseOrderThankActivity.class, thank.current().getClass());
        JsonArray orders = orders(backend);
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0).getAsJsonObject();
        assertEquals("course", order.get("type").getAsString());
        assertEquals("6", order.getAsJsonArray("items").get(0).getAsString());
        // ₹ 25 paid fully by coins leaves nothing to pay and uses 250 coins at ten per rupee.
        assertEquals(0, order.get("total_pay_amount").getAsDouble(), 0.001);
        assertEquals(250, order.get("use_coins").getAsInt());
        assertTrue(thank.texts(), thank.texts().contains("Reward: 5% off your next order"));

        AppDriver app = list("5").tapText("CHSL Current Affairs Capsule");
        // A bought course offers View Course, and Buy Now is hidden.
        assertTrue(app.texts(), app.texts().contains("View Course"));
        assertFalse(app.view("btnBuyNow").isShown());
        app.click("btnContinue");
        AppDriver subjects = app;
        until(app, () -> subjects.texts().contains("Current Affairs"));
        app.tapText("Current Affairs");
        assertEquals(CourseSubjectDataActivity.class, app.current().getClass());
        until(app, () -> subjects.texts().contains("Current Affairs - February"));
        assertFalse(app.view("btnBuyNow").isShown());
        // The first video of the bought subject has no lock.
        assertFalse(rows(app, "rvVideo").getChildAt(0).findViewById(R.id.imgLock).isShown());
    }

    @Test
    public void j23_aCouponWithCoinsSavesTheOrderAndTakesTheCoins() throws Exception {
        StartUpTest.logIn("1", "2");
        // The balance before checkout, compared with the balance after the order.
        int coins = backend.store().coins("1");
        AppDriver app = list("5").tapText("CHSL Current Affairs Capsule").click("btnBuyNow");
        until(app, () -> app.view("btnOrderNow").isShown());
        app.type("etCouponCode", "THANKYOU25").click("btnApply");
        // Waits for the 25% coupon discount, ₹ 6.25 of ₹ 25, to show.
        until(app, () -> app.texts().contains("- ₹ 6.25"));
        app.click("btnOrderNow");
        assertEquals(CourseOrderThankActivity.class, app.current().getClass());
        JsonObject order = orders(backend).get(0).getAsJsonObject();
        assertEquals("THANKYOU25", order.get("coupon_code").getAsString());
        // 25 - 6.25 leaves 18.75, which at ten coins per rupee is 187.5; the order records 188.
        assertEquals(188, order.get("use_coins").getAsInt());
        // The backend takes exactly the coins the order used.
        assertEquals(coins - 188, backend.store().coins("1"));
    }

    @Test
    public void j23_payNowShowsWhileACouponAndCoinsLeaveMoneyOwed() throws Exception {
        StartUpTest.logIn("1", "2");
        AppDriver app = list("5").tapText("CHSL Current Affairs Capsule").click("btnBuyNow");
        until(app, () -> app.view("btnOrderNow").isShown());
        app.type("etCouponCode", "THANKYOU25").click("btnApply");
        until(app, () -> app.texts().contains("- ₹ 6.25"));
        app.click("btnRemove");
        assertTrue(app.view("btnPayNow").isShown());
        assertFalse(app.view("btnOrderNow").isShown());

        // Even with 2000 more coins (2300 with the 300 held), the 449.1 left after 499 - 49.9
        // would need 4491 coins at ten per rupee, so Pay Now stays.
        AudioJobsTest.giveCoins(backend, "1", 2000);
        AppDriver crashCourse = new AppDriver().start(intent(CourseCheckoutActivity.class).putExtra("course_id", "2").putExtra("course_name", "SSC CGL Maths Crash Course")
                .putExtra("amount", "499").putExtra("show_amount", "999").putExtra("validity", "2030-03-31").putExtra("validity1", "0"));
        until(crashCourse, () -> crashCourse.view("btnPayNow").isShown());
        crashCourse.type("etCouponCode", "WELCOME10").click("btnApply");
        until(crashCourse, () -> crashCourse.texts().contains("- ₹ 49.9"));
        assertTrue(crashCourse.view("btnPayNow").isShown());
        assertFalse(crashCourse.view("btnOrderNow").isShown());
    }

    @Test
    public void j23_aPaidCheckoutFailsAndSavesNothingAndCouponsFollowTheirRules() throws Exception {
        StartUpTest.logIn("1", "2");
        // Checkout is started directly with the crash course's extras, as the detail screen would
        // send them.
        AppDriver app = new AppDriver().start(intent(CourseCheckoutActivity.class).putExtra("course_id", "2").putExtra("course_name", "SSC CGL Maths Crash Course")
                .putExtra("amount", "499").putExtra("show_amount", "999").putExtra("validity", "2030-03-31").putExtra("validity1", "0"));
        until(app, () -> app.view("btnPayNow").isShown());
        // An unknown code is reported by a snackbar.
        assertEquals("Coupon code is not available.", snackbarAfter(app.type("etCouponCode", "NOSUCH"), "btnApply"));
        // The refusal names ₹ 999, so this code is turned down for the ₹ 499 course.
        assertTrue(snackbarAfter(app.type("etCouponCode", "COURSE300"), "btnApply").startsWith("This coupon code is apply only on amount ₹ 999"));
        app.type("etCouponCode", "WELCOME10").click("btnApply");
        // WELCOME10 takes 10% of 499, which is 49.9.
        assertTrue(app.texts(), app.texts().contains("- ₹ 49.9"));

        app.click("btnPayNow");
        assertEquals(CourseCheckoutActivity.class, app.current().getClass());
        assertEquals("Your transaction is failed", ShadowToast.getTextOfLatestToast());
        // A failed payment saves no order.
        assertEquals(0, orders(backend).size());
    }

    @Test
    public void j21_aBoughtCoursesVideosOpenTheirPlayers() throws Exception {
        StartUpTest.logIn("1", "2");
        buyCapsuleWithCoins();
        AppDriver app = list("5").tapText("CHSL Current Affairs Capsule").click("btnContinue");
        until(app, () -> app.texts().contains("Current Affairs"));
        app.tapText("Current Affairs");
        until(app, () -> app.texts().contains("Current Affairs - February"));
        // The January row is a file video, so it opens the ExoPlayer screen with its link.
        app.tapText("Current Affairs - January");
        assertEquals(CourseVideoPlayerNewActivity.class, app.current().getClass());
        assertEquals("http://edu-portal.example/crm/video/sample.mp4", app.current().getIntent().getStringExtra("video_link"));
        // inside a player, a row of the other kind opens the other player
        app.tapText("Current Affairs - February");
        // From inside a player, the February row opens the embed player with its video id.
        assertEquals(CourseYoutubePlayerEmbedActivity.class, app.current().getClass());
        assertEquals("M7lc1UVf-VE", app.current().getIntent().getStringExtra("video_link_id"));
        app.tapText("Current Affairs - January");
        assertEquals(CourseVideoPlayerNewActivity.class, app.current().getClass());

        // A YouTube link in the ExoPlayer screen goes through the extractor, which cannot reach
        // YouTube here: the screen stays, loading, with no player.
        AppDriver youtube = new AppDriver().start(intent(CourseVideoPlayerNewActivity.class).putExtra("is_live", "0")
                .putExtra("video_link", "https://www.youtube.com/watch?v=M7lc1UVf-VE").putExtra("video_link_id", "M7lc1UVf-VE")
                .putExtra("video_id", "9").putExtra("video_title", "Current Affairs - February").putExtra("is_paid", "2027-01-16")
                .putExtra("videoList", new java.util.ArrayList<>()));
        // The progress bar and player are read as fields of the activity instance.
        CourseVideoPlayerNewActivity player = (CourseVideoPlayerNewActivity) youtube.current();
        assertTrue(player.progressBar.isShown());
        assertEquals(null, player.player);
    }

    @Test
    public void j22_aBoughtCoursesPdfOpensAndDownloads() throws Exception {
        StartUpTest.logIn("1", "2");
        buyCapsuleWithCoins();
        AppDriver app = list("5").tapText("CHSL Current Affairs Capsule").click("btnContinue");
        until(app, () -> app.texts().contains("Current Affairs"));
        app.tapText("Current Affairs");
        app.tapText("PDF");
        until(app, () -> app.texts().contains("Current Affairs Notes"));
        // First PDF row of the bought subject.
        View row = rows(app, "rvPdf").getChildAt(0);
        row.findViewById(R.id.imgDownload).performClick();
        // Waits for the toast that signals the download's end.
        until(app, () -> "Download Completed".equals(ShadowToast.getTextOfLatestToast()));
        // Saved in File under the app's Downloads folder, named with a number, an @ and the PDF
        // title, like the audio download file.
        File saved = new File(app.current().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/File", "6@Current Affairs Notes");
        assertTrue(saved.length() > 0);
        row.findViewById(R.id.btnView).performClick();
        // View opens the PDF web screen, waited for with until in case it starts late.
        until(app, () -> app.current() instanceof CoursePdfWebNewActivity);
        assertEquals(CoursePdfWebNewActivity.class, app.current().getClass());
    }
}
