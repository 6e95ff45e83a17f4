/*
 * Drives the e-book screens end to end under Robolectric and checks both what they show and what
 * the backend's JSON store holds afterwards. Most tests log in through StartUpTest.logIn. They
 * then either launch the app and tap through home, categories, subcategories and the description
 * screen, or jump straight to the list with openList. inRow picks views inside the list row of a
 * given title. Purchase tests add rows to the cart kept by Database, go to checkout and read back
 * the saved orders array, so every test depends on the backend reference set in the @Before
 * method.
 */
package com.cydanix.mishrajitechnical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cydanix.mishrajitechnical.activity.EbookCategoryActivity;
import com.cydanix.mishrajitechnical.activity.EbookCategoryDescriptionActivity;
import com.cydanix.mishrajitechnical.activity.EbookCheckoutActivity;
import com.cydanix.mishrajitechnical.activity.EbookListActivity;
import com.cydanix.mishrajitechnical.activity.EbookOrderThankActivity;
import com.cydanix.mishrajitechnical.activity.EbookSingleCategoryActivity;
import com.cydanix.mishrajitechnical.activity.EbookSubcategoryActivity;
import com.cydanix.mishrajitechnical.activity.SocialLoginActivity;
import com.cydanix.mishrajitechnical.utils.Database;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInBackend;

/** J24 e-book catalogue, J25 reading and downloading e-books, J26 buying e-books. */
@RunWith(RobolectricTestRunner.class)
public class EbookJobsTest {

    /**
     * Handle on the backend whose store the tests edit before a run and inspect afterwards; it is
     * assigned again before each test.
     */
    private StandInBackend backend;

    @Before
    public void backend() throws Exception {
        backend = AppDriver.backend();
    }

    /** The e-book list as the description screen's "Continue" opens it. */
    private static AppDriver openList(String cId, String category, String amount) throws Exception {
        // Starts the list screen directly with the extras it reads; coins_1inr of 10 is the rate
        // behind the coin figures, so a ₹ 49 e-book shows as 490 coins.
        return new AppDriver().start(new Intent(RuntimeEnvironment.getApplication(), EbookListActivity.class)
                .putExtra("c_id", cId).putExtra("category", category).putExtra("amount", amount).putExtra("coins_1inr", "10"));
    }

    /** The view with that id in the list row that shows the title. */
    private static View inRow(AppDriver app, String title, String idName) {
        // Finds the row in rv_ebook_list whose txt_ebook shows the title and returns that row's
        // view named idName, so row assertions don't depend on list order.
        return app.inRow("rv_ebook_list", "txt_ebook", title, idName);
    }

    private JsonArray orders() {
        // Read again on every call, so a size taken after an action reflects any order the app
        // saved in between.
        return backend.store().data().getAsJsonArray("orders");
    }

    @Test
    public void j24_homeEbookLeadsThroughCategoriesAndDescriptionToTheList() throws Exception {
        // Logged-in run; the leaf-category test below leaves this out and ends on the login screen
        // instead.
        StartUpTest.logIn("1", "2");
        AppDriver app = new AppDriver().launch().click("cv_ebook");
        assertEquals(EbookCategoryActivity.class, app.current().getClass());
        String texts = app.texts();
        assertTrue(texts, texts.contains("SSC Books") && texts.contains("Railway Books") && texts.contains("Current Affairs Books"));
        // texts() renders images as an "[image address]" marker, so this checks that a category's
        // image address from the backend reached the screen.
        assertTrue(texts, texts.contains("[image http://edu-portal.example/crm/images/blue.png]"));
        // The "No data" text must not appear once the categories have loaded.
        assertFalse(texts, texts.contains("No data"));

        app.tapText("SSC Books");
        assertEquals(EbookSubcategoryActivity.class, app.current().getClass());
        assertTrue(app.texts(), app.texts().contains("SSC Maths") && app.texts().contains("SSC English"));

        app.tapText("SSC Maths");
        assertEquals(EbookCategoryDescriptionActivity.class, app.current().getClass());
        // Continue on the description screen is what opens the list, with the same extras openList
        // supplies.
        app.click("btnContinue");
        assertEquals(EbookListActivity.class, app.current().getClass());
        texts = app.texts();
        assertTrue(texts, texts.contains("SSC Maths") && texts.contains("Arithmetic Made Easy") && texts.contains("Free Formula Booklet"));
        // The price line shows rupees and then coins at 10 per rupee: 49 × 10 = 490.
        assertTrue(texts, texts.contains("₹ 49(490 coins)"));
        // The category-wide price is offered next to the single e-books.
        assertTrue(texts, texts.contains("unlock all ebook in ₹ 149"));
    }

    @Test
    public void j24_theHomeSliderOpensTheLinkedEbookCategory() throws Exception {
        StartUpTest.logIn("1", "2");
        AppDriver app = new AppDriver().launch();
        // Slides are image views with no distinguishing id, so the slide is found by the image
        // address held in its controller.
        View slide = drawee(app.current().getWindow().getDecorView(), "http://learning.example/crm/images/green.png");
        slide.performClick();
        app.settle();
        assertEquals(EbookSingleCategoryActivity.class, app.current().getClass());
        app.tapText("SSC Books");
        assertEquals(EbookSubcategoryActivity.class, app.current().getClass());
        assertTrue(app.texts(), app.texts().contains("SSC Reasoning"));
    }

    @Test
    public void j24_aSharedEbookLinkOpensItsCategory() throws Exception {
        StartUpTest.logIn("1", "2");
        // The link comes from the description screen's own share action and is then used to
        // relaunch the app.
        String link = CourseJobsTest.sharedLink(new AppDriver().start(new Intent(RuntimeEnvironment.getApplication(), EbookCategoryDescriptionActivity.class)
                .putExtra("c_id", "4").putExtra("category", "SSC Maths").putExtra("description", "<p>All maths e-books for SSC.</p>")));
        // Launching with the link, rather than tapping through, must land on the single-category
        // screen.
        AppDriver app = new AppDriver().launch(link);
        assertEquals(EbookSingleCategoryActivity.class, app.current().getClass());
        assertTrue(app.texts(), app.texts().contains("SSC Maths"));
    }

    /**
     * Depth-first search from v for the first DraweeView whose controller's string form contains
     * uri; children are visited in index order, and null comes back when nothing matches.
     */
    private static View drawee(View v, String uri) {
        if (v instanceof com.facebook.drawee.view.DraweeView && String.valueOf(((com.facebook.drawee.view.DraweeView<?>) v).getController()).contains(uri)) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = drawee(((android.view.ViewGroup) v).getChildAt(i), uri);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    @Test
    public void j24_aRefusedCallShowsItsErrorOnTheCategoryScreen() throws Exception {
        // Editing the stored apiKey so it no longer matches makes the test expect the category
        // call to be refused, with the error view shown in place of the list.
        backend.store().data().getAsJsonObject("settings").addProperty("apiKey", "another-key");
        AppDriver app = new AppDriver().start(new Intent(RuntimeEnvironment.getApplication(), EbookCategoryActivity.class));
        assertTrue(app.view("errorTextView").isShown());
        assertFalse(app.texts(), app.texts().contains("SSC Books"));
    }

    @Test
    public void j24_aLoggedOutUserTappingALeafCategoryIsAskedToLogIn() throws Exception {
        // No logIn here, so the session is empty when the leaf category is tapped.
        AppDriver app = new AppDriver().launch().click("cv_ebook");
        app.tapText("Railway Books");
        assertEquals(SocialLoginActivity.class, app.current().getClass());
        // The login screen receives the menu and the tapped category's id, "1" and "2" here.
        assertEquals("1", app.current().getIntent().getStringExtra("menu"));
        assertEquals("2", app.current().getIntent().getStringExtra("c_id"));
    }

    @Test
    public void j25_aFreeEbookOpensInACustomTabAndDownloadsAfterThePermission() throws Exception {
        StartUpTest.logIn("1", "2");
        AppDriver app = openList("4", "SSC Maths", "149");
        // Before purchase, the paid e-book's view link is hidden.
        assertFalse(inRow(app, "Arithmetic Made Easy", "ll_view").isShown());
        ((androidx.appcompat.widget.SearchView) app.view("search")).setQuery("formula", false);
        app.settle();
        // Of the category's e-books, only the booklet matches "formula".
        assertEquals(1, ((RecyclerView) app.view("rv_ebook_list")).getAdapter().getItemCount());

        inRow(app, "Free Formula Booklet", "tx_view").performClick();
        // peekNextStartedActivity reads the intent the tap started without consuming it; the
        // custom tab shows up as an ACTION_VIEW intent on the PDF address.
        Intent tab = shadowOf(app.current()).peekNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("http://eduportal.example/crm/docs/sample.pdf", tab.getDataString());
        app.settle();

        // The first download tap goes through the permission step, and settle lets that finish so
        // the second tap actually queues the download.
        inRow(app, "Free Formula Booklet", "tx_download").performClick();
        app.settle();
        inRow(app, "Free Formula Booklet", "tx_download").performClick();
        DownloadManager manager = (DownloadManager) app.current().getSystemService(Context.DOWNLOAD_SERVICE);
        android.database.Cursor queued = manager.query(new DownloadManager.Query());
        assertTrue(queued.moveToFirst());
        // Exactly one request is queued, so the two taps did not produce a duplicate.
        assertEquals(1, queued.getCount());
        DownloadManager.Request request = shadowOf(manager).getRequest(queued.getLong(queued.getColumnIndex(DownloadManager.COLUMN_ID)));
        assertEquals("http://learning-app.example/crm/docs/sample.pdf", shadowOf(request).getUri().toString());
        // Marking the request successful in the DownloadManager shadow is the state change the app
        // has to notice.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // Both a one-second real pause and settle come before the toast is read, so the completion
        // has time to be picked up.
        Thread.sleep(1000);
        app.settle();
        assertEquals("Download Compeleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j26_aCartCoveredByCoinsIsOrderedAndUnlocksTheEbook() throws Exception {
        StartUpTest.logIn("1", "2");
        AppDriver app = openList("5", "SSC English", "99");
        // Tapping the lock puts the e-book in the cart, after which its row offers tx_remove.
        inRow(app, "Vocabulary Flash Cards", "rl_lock").performClick();
        app.settle();
        assertTrue(inRow(app, "Vocabulary Flash Cards", "tx_remove").isShown());
        app.click("btnPayEbook");
        assertEquals(EbookCheckoutActivity.class, app.current().getClass());
        // Coins cover this cart, so checkout shows the order button and hides the pay button.
        assertTrue(app.view("btnOrderNow").isShown());
        assertFalse(app.view("btnPayNow").isShown());
        app.click("btnOrderNow");
        assertEquals(EbookOrderThankActivity.class, app.current().getClass());

        // Exactly one order is saved, and its fields below describe a single e-book purchase.
        assertEquals(1, orders().size());
        JsonObject order = orders().get(0).getAsJsonObject();
        assertEquals("ebook", order.get("type").getAsString());
        assertEquals("[\"8\"]", order.get("items").toString());
        // paid_for "2" marks individual e-books, while the whole-category test expects "1".
        assertEquals("2", order.get("paid_for").getAsString());
        // 250 coins are spent on this cart; the coupon test below takes 5 × 10 off that to reach
        // 200.
        assertEquals(250, order.get("use_coins").getAsInt());
        // The cart in Database is emptied after ordering.
        assertEquals(0, new Database(app.current()).getTotalEbook());

        // The list is opened afresh, and the visible view link shows the order unlocked the
        // e-book.
        app = openList("5", "SSC English", "99");
        assertTrue(inRow(app, "Vocabulary Flash Cards", "ll_view").isShown());
    }

    @Test
    public void j26_theWholeCategoryCoveredByCoinsIsOrdered() throws Exception {
        StartUpTest.logIn("1", "2");
        AppDriver app = openList("7", "Current Affairs Books", "29");
        // With an empty cart, the category button goes straight to checkout; the cart test below
        // has to answer "yes" first.
        app.click("btnPayCategory");
        assertEquals(EbookCheckoutActivity.class, app.current().getClass());
        app.click("btnOrderNow");
        assertEquals(EbookOrderThankActivity.class, app.current().getClass());
        JsonObject order = orders().get(0).getAsJsonObject();
        // The category order saves the category's e-book id in items and also records the
        // category_id.
        assertEquals("[\"9\"]", order.get("items").toString());
        assertEquals("1", order.get("paid_for").getAsString());
        assertEquals("7", order.get("category_id").getAsString());
    }

    @Test
    public void j26_aPaidCheckoutEndsInTheFailurePathAndSavesNothing() throws Exception {
        StartUpTest.logIn("1", "2");
        AppDriver app = openList("4", "SSC Maths", "149");
        inRow(app, "Arithmetic Made Easy", "rl_lock").performClick();
        app.settle().click("btnPayEbook");
        // This e-book's ₹ 19 price is not covered, so the buttons flip: pay is shown and order is
        // hidden.
        assertTrue(app.texts(), app.texts().contains("₹ 19"));
        assertTrue(app.view("btnPayNow").isShown());
        assertFalse(app.view("btnOrderNow").isShown());
        app.click("btnPayNow");
        // The payment path ends in failure here; the app stays on checkout, saves no order and
        // keeps the single cart item.
        assertEquals("Your transaction is failed", ShadowToast.getTextOfLatestToast());
        assertEquals(EbookCheckoutActivity.class, app.current().getClass());
        assertEquals(0, orders().size());
        assertEquals(1, new Database(app.current()).getTotalEbook());
    }

    @Test
    public void j26_couponsAreCheckedAndAValidOneWithCoinsCoversTheOrder() throws Exception {
        StartUpTest.logIn("1", "2");
        AppDriver app = openList("5", "SSC English", "99");
        inRow(app, "Vocabulary Flash Cards", "rl_lock").performClick();
        app.settle().click("btnPayEbook");
        // Applying with an empty field is stopped by a toast.
        app.click("btnApply");
        assertEquals("Enter Coupon Code !", ShadowToast.getTextOfLatestToast());
        app.type("etCouponCode", "MOCK50").click("btnApply");
        // MOCK50 is not accepted for this e-book cart, so no applied-coupon row appears.
        assertFalse(app.view("rlAppliedCoupon").isShown());
        app.type("etCouponCode", "EBOOK20").click("btnApply");
        assertTrue(app.view("rlAppliedCoupon").isShown());
        // EBOOK20 is accepted and takes ₹ 5 off.
        assertTrue(app.texts(), app.texts().contains("- ₹ 5"));
        app.click("btnOrderNow");
        assertEquals(EbookOrderThankActivity.class, app.current().getClass());
        JsonObject order = orders().get(0).getAsJsonObject();
        assertEquals("EBOOK20", order.get("coupon_code").getAsString());
        assertEquals(5.0, order.get("coupon_amount").getAsDouble(), 0.001);
        // Coin use drops from the 250 of the plain order to 200, which is 250 − 5 × 10 at 10 coins
        // per rupee.
        assertEquals(200, order.get("use_coins").getAsInt());
    }

    @Test
    public void j26_theCartHoldsOneCategoryAtATime() throws Exception {
        StartUpTest.logIn("1", "2");
        AppDriver app = openList("4", "SSC Maths", "149");
        inRow(app, "Arithmetic Made Easy", "rl_lock").performClick();
        // The second category's list is opened while the first category's item is still in the
        // cart.
        app = openList("5", "SSC English", "99");
        inRow(app, "Vocabulary Flash Cards", "rl_lock").performClick();
        app.settle();
        // Adding from a second category raises a prompt, and Cancel leaves the cart as it was.
        app.tapText("Cancel");
        assertEquals("[{\"ebook_id\":\"1\"}]", new Database(app.current()).getCartEbookPay().toString());
        inRow(app, "Vocabulary Flash Cards", "rl_lock").performClick();
        // Confirming with "yes" replaces the cart's contents with the new e-book.
        app.settle().tapText("yes");
        assertEquals("[{\"ebook_id\":\"8\"}]", new Database(app.current()).getCartEbookPay().toString());
        app.click("btnPayCategory");
        // Buying the category while the cart holds items asks again; "yes" empties the cart and
        // opens checkout as a category purchase.
        app.tapText("yes");
        assertEquals(EbookCheckoutActivity.class, app.current().getClass());
        assertEquals("1", app.current().getIntent().getStringExtra("paid_for"));
        assertEquals(0, new Database(app.current()).getTotalEbook());
    }
}
