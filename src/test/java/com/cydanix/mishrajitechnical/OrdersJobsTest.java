/*
 * Covers orders, downloaded files, rewards, coins and coupons through AppDriver and the backend's
 * stored JSON. Helpers seed that data: credit() adds a coin history row, saveOrder() posts an
 * order the way the checkouts do and waits for the reply, and downloads() writes a file into the
 * app's Downloads folder for the offline screens. Tests log in, seed data, then open screens
 * either from launch, from an intent, or by calling HomeActivity.onNavigationItemSelected with a
 * drawer menu item. The connectivity test clears the active network and restores it before
 * retrying.
 */
package com.cydanix.mishrajitechnical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.cydanix.mishrajitechnical.activity.AudioSubcategoryActivity;
import com.cydanix.mishrajitechnical.activity.CoinsDetailActivity;
import com.cydanix.mishrajitechnical.activity.CoinsHistoryActivity;
import com.cydanix.mishrajitechnical.activity.CouponListActivity;
import com.cydanix.mishrajitechnical.activity.CourseCheckoutActivity;
import com.cydanix.mishrajitechnical.activity.CourseDetailActivity;
import com.cydanix.mishrajitechnical.activity.CoursePdfWebNewActivity;
import com.cydanix.mishrajitechnical.activity.HomeActivity;
import com.cydanix.mishrajitechnical.activity.MockCategoryActivity;
import com.cydanix.mishrajitechnical.activity.MockOrdersActivity;
import com.cydanix.mishrajitechnical.activity.MockSubcategoryActivity;
import com.cydanix.mishrajitechnical.activity.MyAudioActivity;
import com.cydanix.mishrajitechnical.activity.MyPdfActivity;
import com.cydanix.mishrajitechnical.activity.MyRewardsDetailActivity;
import com.cydanix.mishrajitechnical.activity.OfflineActivity;
import com.cydanix.mishrajitechnical.activity.SocialLoginActivity;
import com.cydanix.mishrajitechnical.utils.VolleyApi;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import standin.StandInBackend;

/** J43 my orders, J44 offline library, J45 my rewards, J46 coins and their history, J47 offers and coupons. */
@RunWith(RobolectricTestRunner.class)
public class OrdersJobsTest {

    /**
     * Reassigned before each test; data() reads its store.
     */
    private StandInBackend backend;

    @Before
    public void backend() throws Exception {
        backend = AppDriver.backend();
    }

    /**
     * The root JSON object of the backend store; tests add or edit its arrays ("coins_history",
     * "orders", "coupons") in place.
     */
    private JsonObject data() {
        return backend.store().data();
    }

    /** Credits coins to a user as the backend keeps them (a coin history row). */
    private void credit(String userId, int points) {
        // Each call appends one row with the same fixed id, the given user id, and the points
        // stored as a string, e.g. credit("1", 5000) adds points "5000" for user "1".
        JsonObject row = new JsonObject();
        row.addProperty("id", "900");
        row.addProperty("user_id", userId);
        row.addProperty("points", String.valueOf(points));
        row.addProperty("reason", "Test credit");
        row.addProperty("status", "1");
        row.addProperty("date", "2026-01-01");
        data().getAsJsonArray("coins_history").add(row);
    }

    /** A save*Order call sent the way the app's checkouts send it, with coins covering the amount. */
    private String saveOrder(AppDriver app, String url, String total, String... kv) throws Exception {
        // Defaults describe an order paid fully by coins: nothing to pay, no coupon. Pairs in kv
        // are put afterwards, so a key given there overrides a default.
        HashMap<String, String> params = new HashMap<>();
        params.put("orderid", "");
        params.put("txnid", "");
        params.put("total_amount", total);
        params.put("total_pay_amount", "0");
        params.put("coupon_amount", "0");
        params.put("coupon_code", "");
        // Coins count ten per unit of the total, e.g. total "49" sends use_coins "490" and
        // use_coins_amount "49". Integer.parseInt throws if total is not a whole number.
        params.put("use_coins", String.valueOf(Integer.parseInt(total) * 10));
        params.put("use_coins_amount", total);
        // kv is read as key, value pairs; an odd count reads past the end of the array and throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < kv.length; i += 2) {
            params.put(kv[i], kv[i + 1]);
        }
        // A one-slot array lets the anonymous listener store the reply, since it can only capture
        // effectively final locals.
        String[] answer = new String[1];
        new VolleyApi(app.current(), url, params, new VolleyResultListner() {
            @Override
            public void Success(String result) {
                answer[0] = result;
            }

            @Override
            public void Error(String error) {
                answer[0] = "error " + error;
            }
        }).getResponse();
        // The reply is read only after settle(); if neither callback has run by then, this returns
        // null.
        app.settle();
        return answer[0];
    }

    /** Scrolls a list as the user would, to bring a row on screen. */
    private static void scrollTo(AppDriver app, String list, int position) throws Exception {
        ((androidx.recyclerview.widget.RecyclerView) app.view(list)).scrollToPosition(position);
        // settle() after scrolling lets the rows that scrolled into view bind, so their texts
        // appear in app.texts().
        app.settle();
    }

    /**
     * Intent for the given screen built on the test application context.
     */
    private Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    // ------------------------------------------------------------ J43

    @Test
    public void courseBoughtWithCoinsShowsUnderMyOrders() throws Exception {
        StartUpTest.logIn("1", "2");
        // 5000 coins exceed the 4990 that 499 would take at saveOrder's rate of ten coins per
        // unit.
        credit("1", 5000);
        AppDriver checkout = new AppDriver().start(intent(CourseCheckoutActivity.class).putExtra("course_id", "2")
                .putExtra("course_name", "SSC CGL Maths Crash Course").putExtra("amount", "499").putExtra("show_amount", "999")
                .putExtra("validity", "2030-03-31").putExtra("validity1", "0"));
        // Placing the order writes one row to the stored "orders" array, whose first item is the
        // course id passed in.
        checkout.click("btnOrderNow");
        JsonArray orders = data().getAsJsonArray("orders");
        assertEquals(checkout.texts(), 1, orders.size());
        assertEquals("2", orders.get(0).getAsJsonObject().getAsJsonArray("items").get(0).getAsString());
        // After the order, the checkout screen shows the reward granted with it.
        assertTrue(checkout.texts(), checkout.texts().contains("Reward: 5% off your next order"));

        // A fresh driver launches the app, so My Orders reads the order just saved.
        AppDriver app = new AppDriver().launch();
        app.click("btnMyOrders");
        app.click("btnCourseOrders");
        assertTrue(app.texts(), app.texts().contains("SSC CGL Maths Crash Course"));
        // Another course the user did not buy must not be listed.
        assertFalse(app.texts(), app.texts().contains("SSC CGL Complete Batch 2026"));
        app.tapText("SSC CGL Maths Crash Course");
        assertEquals(CourseDetailActivity.class, app.current().getClass());
    }

    @Test
    public void ebookMockAndAudioOrdersShowUnderMyOrders() throws Exception {
        StartUpTest.logIn("1", "2");
        credit("1", 5000);
        AppDriver app = new AppDriver().launch();
        app.click("btnMyOrders");
        // Ebook, mock-category and audio-category orders are posted directly, since the test
        // drives no checkout screen for them; each reply must carry result "1".
        String ok = saveOrder(app, "http://training-portal.example/crm/mobileapp11/saveEbookOrder", "49", "paid_for", "0",
                "category_id", "4", "total_ebook", "1", "ebooks", "[{\"ebook_id\":\"1\"}]");
        assertTrue(ok, ok.contains("\"result\":\"1\""));
        ok = saveOrder(app, "https://learning.example/crm/mobileapp11/saveQuizCatOrder", "199", "type", "mock", "paid_for", "0",
                "category_id", "1", "total_quiz_test", "1", "quiz_cats", "[{\"quiz_cat_id\":\"4\"}]");
        assertTrue(ok, ok.contains("\"result\":\"1\""));
        ok = saveOrder(app, "http://learning-portal.example/crm/mobileapp11/saveAudioCatOrder", "79", "paid_for", "0",
                "category_id", "1", "total_audio_cat", "1", "audio_cats", "[{\"audio_cat_id\":\"3\"}]");
        assertTrue(ok, ok.contains("\"result\":\"1\""));

        // Each order list shows only the bought item; the assertFalse lines check a sibling that
        // was not bought.
        app.click("btnEbookOrders");
        assertTrue(app.texts(), app.texts().contains("Arithmetic Made Easy"));
        assertFalse(app.texts(), app.texts().contains("Advanced Maths Practice"));
        app.current().onBackPressed();
        app.settle();
        app.click("btnMockCatOrders");
        assertFalse(app.texts(), app.texts().contains("Railway Mock Test Series"));
        // Opening a bought mock category lists only its bought subcategory.
        app.tapText("SSC Mock Test Series");
        assertEquals(MockSubcategoryActivity.class, app.current().getClass());
        assertTrue(app.texts(), app.texts().contains("SSC CGL Tier 1 Mocks"));
        assertFalse(app.texts(), app.texts().contains("SSC CHSL Mocks"));
        app.current().onBackPressed();
        app.settle();
        // Two back presses, each followed by settle(), return to the orders menu before the audio
        // orders are opened.
        app.current().onBackPressed();
        app.settle();
        app.click("btnAudioCatOrders");
        app.tapText("GK Audio Revision");
        assertEquals(AudioSubcategoryActivity.class, app.current().getClass());
        assertTrue(app.texts(), app.texts().contains("Indian History Audio"));
        assertFalse(app.texts(), app.texts().contains("Geography Audio"));

        // the mock tests of the bought categories (MockOrdersActivity, which no screen starts)
        app.start(intent(MockOrdersActivity.class));
        // MockOrdersActivity is started directly from an intent; it lists mocks of the bought quiz
        // category (id "4") and not those of a sibling.
        assertTrue(app.texts(), app.texts().contains("CGL Tier 1 Mock 2"));
        assertFalse(app.texts(), app.texts().contains("CHSL Mock 1"));
    }

    @Test
    public void ordersScreensShowTheirEmptyTextWithoutOrders() throws Exception {
        // The user passed to logIn here has no orders, so both order screens show their empty
        // views.
        StartUpTest.logIn("4", "2");
        AppDriver app = new AppDriver().launch();
        app.click("btnMyOrders");
        app.click("btnCourseOrders");
        assertTrue(app.view("txtEmptyOrders").isShown());
        app.current().onBackPressed();
        app.settle();
        app.click("btnEbookOrders");
        assertTrue(app.view("no_data").isShown());
    }

    // ------------------------------------------------------------ J44

    private static File downloads(String folder, String name) throws Exception {
        // Files go under the app's external Downloads directory in a subfolder ("File" for PDFs,
        // "FileA" for audio), created first with mkdirs.
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), folder);
        dir.mkdirs();
        File f = new File(dir, name);
        // Bytes start with a PDF header so the file can open as a PDF.
        Files.write(f.toPath(), "%PDF-1.4 test".getBytes());
        return f;
    }

    @Test
    public void downloadedPdfOpensAndDeletesFromMyDownloads() throws Exception {
        // The screens show only the part of the name after "@", e.g. "Arithmetic Made Easy".
        downloads("File", "1@Arithmetic Made Easy");
        downloads("File", "2@Reasoning Shortcuts");
        AppDriver app = new AppDriver().launch();
        ((HomeActivity) app.current()).onNavigationItemSelected(
                ((com.google.android.material.navigation.NavigationView) app.view("navigationView")).getMenu().findItem(R.id.nav_downloads));
        app.settle();
        app.click("llPdf");
        assertTrue(app.current() instanceof MyPdfActivity);
        assertTrue(app.texts(), app.texts().contains("Arithmetic Made Easy"));
        // Two files were written, so the total reads "2".
        assertEquals("2", ((MyPdfActivity) app.current()).txtTotalPdf.getText().toString());

        ((MyPdfActivity) app.current()).rvPdf.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgView).performClick();
        app.settle();
        assertTrue(app.current().getClass().getName(), app.current() instanceof CoursePdfWebNewActivity);
        app.current().onBackPressed();
        app.settle();

        MyPdfActivity list = (MyPdfActivity) app.current();
        // The file is taken before deleting, since removing the row changes fileArrayList.
        File first = list.fileArrayList.get(0).getFile();
        list.rvPdf.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgDelete).performClick();
        app.settle();
        // Answering NO keeps the file; the second delete answered YES removes it from disk, from
        // the list and from the count.
        app.tapText("NO");
        assertTrue(first.exists());
        list.rvPdf.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgDelete).performClick();
        app.settle();
        app.tapText("YES");
        assertFalse(first.exists());
        assertEquals("1", list.txtTotalPdf.getText().toString());
        assertEquals(1, list.fileArrayList.size());
    }

    @Test
    public void offlineScreenListsDownloadedAudio() throws Exception {
        // An audio file in the "FileA" folder is what the audio list reads.
        downloads("FileA", "4@Words of the Day - 1");
        AppDriver app = new AppDriver().start(intent(OfflineActivity.class));
        app.click("btnViewAudio");
        assertTrue(app.current() instanceof MyAudioActivity);
        assertTrue(app.texts(), app.texts().contains("Words of the Day - 1"));
        assertEquals("1", ((MyAudioActivity) app.current()).txtTotalAudio.getText().toString());
    }

    @Test
    public void withoutANetworkTheAppOpensTheOfflineScreenAndRetryGoesHome() throws Exception {
        downloads("File", "1@Arithmetic Made Easy");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager network = Shadows.shadowOf(cm);
        // The active network is saved before clearing, so it can be put back for the retry.
        NetworkInfo active = cm.getActiveNetworkInfo();
        // With no active network, launching the app opens OfflineActivity instead of home.
        network.setActiveNetworkInfo(null);
        AppDriver app = new AppDriver().launch();
        assertEquals(OfflineActivity.class, app.current().getClass());
        app.click("btnViewPdf");
        assertTrue(app.current() instanceof MyPdfActivity);
        assertTrue(app.texts(), app.texts().contains("Arithmetic Made Easy"));
        app.current().onBackPressed();
        app.settle();
        // Restoring the network before tapping Retry makes Retry go on to HomeActivity.
        network.setActiveNetworkInfo(active);
        app.click("txtRetry");
        assertEquals(HomeActivity.class, app.current().getClass());
    }

    // ------------------------------------------------------------ J45

    @Test
    public void myRewardsListsTheUsersCouponsAndTheDetailCopiesTheCode() throws Exception {
        StartUpTest.logIn("1", "2");
        AppDriver app = new AppDriver().launch();
        app.click("btnMyRewards");
        assertTrue(app.texts(), app.texts().contains("E-book reward") && app.texts().contains("Mock test reward"));
        // While the user has rewards the list is shown and the empty-text web view is hidden; the
        // rewardless user test asserts the reverse.
        assertFalse(app.view("wvRewardsDetail").isShown());
        // Row 2 is off screen at first, so the list is scrolled to bind it, then scrolled back so
        // "Mock test reward" can be tapped.
        scrollTo(app, "rvRewards", 2);
        assertTrue(app.texts(), app.texts().contains("Thank-you reward"));
        scrollTo(app, "rvRewards", 0);
        app.tapText("Mock test reward");
        assertTrue(app.current() instanceof MyRewardsDetailActivity);
        assertTrue(app.texts(), app.texts().contains("ASHAMOCK40"));
        // Copying puts the code on the system clipboard as the first item of the primary clip.
        app.click("btnCopyCode");
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ASHAMOCK40", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // Redeeming a mock reward coupon opens the mock categories.
        app.click("btnRedeemNowCoupon");
        assertTrue(app.current() instanceof MockCategoryActivity);
    }

    @Test
    public void userWithoutRewardsSeesTheRewardsText() throws Exception {
        StartUpTest.logIn("4", "2");
        AppDriver app = new AppDriver().launch();
        app.click("btnMyRewards");
        assertFalse(app.view("rvRewards").isShown());
        assertTrue(app.view("wvRewardsDetail").isShown());
    }

    // ------------------------------------------------------------ J46

    @Test
    public void coinBalanceAndHistoryFromTheDrawer() throws Exception {
        StartUpTest.logIn("1", "2");
        AppDriver app = new AppDriver().launch();
        ((HomeActivity) app.current()).onNavigationItemSelected(
                ((com.google.android.material.navigation.NavigationView) app.view("navigationView")).getMenu().findItem(R.id.nav_coins_detail));
        app.settle();
        assertTrue(app.current() instanceof CoinsDetailActivity);
        // The balance and the history both show 300; the history rows are signed, +200 for a
        // credit and -50 for expired coins.
        assertTrue(app.texts(), app.texts().contains("Total Coins - 300"));
        app.click("rlCoinsHistory");
        assertTrue(app.current() instanceof CoinsHistoryActivity);
        String texts = app.texts();
        assertTrue(texts, texts.contains("300"));
        assertTrue(texts, texts.contains("Quiz contest prize") && texts.contains("+200"));
        assertTrue(texts, texts.contains("Coins expired") && texts.contains("-50"));
    }

    @Test
    public void coinsNeedALoginAndAnEmptyHistoryShowsItsText() throws Exception {
        // With no login, the coins drawer item opens SocialLoginActivity.
        AppDriver app = new AppDriver().launch();
        ((HomeActivity) app.current()).onNavigationItemSelected(
                ((com.google.android.material.navigation.NavigationView) app.view("navigationView")).getMenu().findItem(R.id.nav_coins_detail));
        app.settle();
        assertTrue(app.current() instanceof SocialLoginActivity);

        StartUpTest.logIn("4", "2");
        // The row at index 4, the fifth stored row, is removed before the history opens so it
        // shows its empty text.
        data().getAsJsonArray("coins_history").remove(4);
        AppDriver history = new AppDriver().start(intent(CoinsHistoryActivity.class).putExtra("remain_coins", "0"));
        assertTrue(history.view("txtEmptyCoinsHistory").isShown());
    }

    // ------------------------------------------------------------ J47

    @Test
    public void offerPickedFromTheListIsAppliedAtCheckout() throws Exception {
        StartUpTest.logIn("1", "2");
        AppDriver app = new AppDriver().start(intent(CourseCheckoutActivity.class).putExtra("course_id", "4")
                .putExtra("course_name", "RRB NTPC Target Batch").putExtra("amount", "999").putExtra("show_amount", "1999")
                .putExtra("validity", "").putExtra("validity1", "365"));
        app.click("btnOurOffers");
        assertTrue(app.current() instanceof CouponListActivity);
        assertTrue(app.texts(), app.texts().contains("10% off your first order") && app.texts().contains("WELCOME10"));
        // The fourth offer is off screen until the list scrolls to position 3; couponList then
        // holds four entries.
        scrollTo(app, "rvCoupon", 3);
        assertTrue(app.texts(), app.texts().contains("Rs 300 off courses") && app.texts().contains("COURSE300"));
        assertEquals(4, ((CouponListActivity) app.current()).couponList.size());
        CouponListActivity list = (CouponListActivity) app.current();
        // Tapping an offer finishes the list with a result intent carrying its code.
        app.tapText("Rs 300 off courses");
        assertTrue(list.isFinishing());
        Intent result = Shadows.shadowOf(list).getResultIntent();
        assertEquals("COURSE300", result.getStringExtra("coupon_code"));
        // The result is handed to the checkout by hand through receiveResult, so onActivityResult
        // runs as it would after the list closed.
        Shadows.shadowOf(app.current()).receiveResult(list.getIntent(), Activity.RESULT_OK, result);
        app.settle();
        assertTrue(app.texts(), app.texts().contains("COURSE300"));
        // The checkout then shows the code, the 300 discount and the new total.
        assertTrue(app.texts(), app.texts().contains("- ₹ 300") && app.texts().contains("₹ 669"));
    }

    @Test
    public void offersScreenSaysWhenNoOfferIsLeft() throws Exception {
        StartUpTest.logIn("1", "2");
        // Every stored coupon gets an old expiry date, so no offer is left to list.
        data().getAsJsonArray("coupons").forEach(k -> k.getAsJsonObject().addProperty("coupon_expiry_date", "2020-01-01"));
        AppDriver app = new AppDriver().start(intent(CouponListActivity.class).putExtra("from", "checkout"));
        // With no offers, the text is shown and the list is hidden.
        assertTrue(app.texts(), app.texts().contains("No offer available."));
        assertFalse(app.view("rvCoupon").isShown());
    }
}
