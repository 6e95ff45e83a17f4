/*
 * Robolectric tests that drive the app screen by screen through an AppDriver and a test backend,
 * covering mock-test checkout, free-quiz attempts, results, solutions, leaderboard, sharing the
 * result and bookmarks. Each test gets its backend in the @Before method, writes a logged-in
 * session, starts HomeActivity with the "from"="splash" extra and then taps its way to the screen
 * under test. Assertions check what the current activity shows, through the joined texts of its
 * views, and what the backend's JSON store or the app's local Database holds afterwards. The
 * helpers indianHistoryQuizzes and railwayMocks fix the two starting paths, and inRow picks one
 * view out of a subcategory row.
 */
package com.cydanix.mishrajitechnical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.cydanix.mishrajitechnical.activity.HomeActivity;
import com.cydanix.mishrajitechnical.activity.MockCatCheckoutActivity;
import com.cydanix.mishrajitechnical.activity.MockCatOrderThankActivity;
import com.cydanix.mishrajitechnical.activity.MockListActivity;
import com.cydanix.mishrajitechnical.activity.QuizLeaderboardActivity;
import com.cydanix.mishrajitechnical.activity.QuizListActivity;
import com.cydanix.mishrajitechnical.activity.QuizQuestionActivity;
import com.cydanix.mishrajitechnical.activity.QuizResultActivity;
import com.cydanix.mishrajitechnical.activity.QuizSolutionActivity;
import com.cydanix.mishrajitechnical.activity.SavedQuestionsActivity;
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

/** J27-J35: mock tests and their purchase, free quizzes, attempts, results, solutions, leaderboard, bookmarks. */
@RunWith(RobolectricTestRunner.class)
public class QuizJobsTest {

    private StandInBackend backend;

    @Before
    public void backend() throws Exception {
        backend = AppDriver.backend();
    }

    /** Asha, logged in, from Home's "Free Quiz" tile to the Indian History quiz list. */
    private static AppDriver indianHistoryQuizzes() throws Exception {
        // The session is written before the activity starts, so the first screen already has user
        // 1 logged in with goal 2.
        StartUpTest.logIn("1", "2");
        AppDriver app = new AppDriver().start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("from", "splash"));
        app.click("cv_freeQuiz").tapText("General Knowledge").tapText("Indian History");
        // Fails early if the taps did not reach the quiz list, so every test using this helper
        // starts from a known screen.
        assertTrue(app.current() instanceof QuizListActivity);
        return app;
    }

    /** Asha, logged in, from Home's "Mock Test" tile to the Railway subcategories. */
    private static AppDriver railwayMocks() throws Exception {
        StartUpTest.logIn("1", "2");
        AppDriver app = new AppDriver().start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("from", "splash"));
        // Ends on the Railway subcategory list, reached by choosing the series and pressing
        // Continue; callers tap a subcategory or its lock from there.
        return app.click("cv_mokeTest").tapText("Railway Mock Test Series").click("btnContinue");
    }

    /** The view with that id in the subcategory row with that title. */
    private static View inRow(AppDriver app, String title, String idName) {
        // Finds the rvCategory row whose txtCategory reads the given title and returns its view
        // with the given id name, so one subcategory's lock or pay button is reached without
        // relying on row order.
        return app.inRow("rvCategory", "txtCategory", title, idName);
    }

    private JsonArray orders() {
        // Tests read this array to see whether the app placed an order; the unpaid checkout
        // expects it still empty.
        return backend.store().data().getAsJsonArray("orders");
    }

    @Test
    public void j29_aCartCoveredByCoinsIsOrderedAndUnlocksItsMockTests() throws Exception {
        AppDriver app = railwayMocks();
        // The lock of the Group D row opens the purchase options, from which btnCartMock puts the
        // subcategory in the cart.
        inRow(app, "RRB Group D Mocks", "rlLock").performClick();
        app.settle().click("btnCartMock");
        assertTrue(app.current() instanceof MockCatCheckoutActivity);
        // A cart paid in coins shows its price in coins and the order button, not a pay button.
        assertTrue(app.texts(), app.texts().contains("250coins") && app.view("btnOrderNow").isShown());
        app.click("btnOrderNow");
        assertTrue(app.current() instanceof MockCatOrderThankActivity);
        JsonObject order = orders().get(0).getAsJsonObject();
        assertEquals("mock", order.get("type").getAsString());
        // items is compared as raw JSON text, so it must be an array holding the string "8", not
        // the number 8.
        assertEquals("[\"8\"]", order.get("items").toString());
        assertEquals("2", order.get("paid_for").getAsString());
        // The backend balance of user 1 must be 50 after the 250-coin order.
        assertEquals(50, backend.store().coins("1"));
        // The local cart count is expected back at 0 once the order is placed.
        assertEquals(0, new Database(app.current()).getTotalQuizCat());

        // A fresh trip to the list must show the first Group D mock with Start, which proves the
        // order unlocked it.
        app = railwayMocks().tapText("RRB Group D Mocks");
        assertTrue(app.texts(), app.texts().contains("Group D Mock 1 | Start"));
    }

    @Test
    public void j29_unlockingAllEmptiesTheCartAndAnUnpaidCheckoutSavesNothing() throws Exception {
        AppDriver app = railwayMocks();
        inRow(app, "RRB NTPC Mocks", "rlLock").performClick();
        // Paying for a single NTPC row first asks whether to remove the subcategory from the cart;
        // answering yes goes on to checkout with the local cart emptied.
        app.settle().click("btnPayCategory");
        assertTrue(app.texts(), app.texts().contains("remove subcategory from cart?"));
        app.tapText("yes");
        assertTrue(app.current() instanceof MockCatCheckoutActivity);
        assertEquals(0, new Database(app.current()).getTotalQuizCat());
        // This checkout lists a rupee price of 199 and offers btnPayNow, unlike the coin checkout
        // in the test above.
        assertTrue(app.texts(), app.texts().contains("2 | \u20b9 199"));
        assertTrue(app.view("btnPayNow").isShown());
        app.click("btnPayNow");
        // A payment that does not complete shows the failure toast, leaves the user on checkout
        // and sends no order to the backend.
        assertEquals("Your transaction is failed", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof MockCatCheckoutActivity);
        assertEquals(0, orders().size());
    }

    @Test
    public void j28_aMockTestBoughtFromItsListIsScoredWithItsMarksAndShowsItsAnalysis() throws Exception {
        AppDriver app = railwayMocks().tapText("RRB Group D Mocks");
        assertTrue(app.current() instanceof MockListActivity);
        // Buying straight from the mock list: add the subcategory, then order it.
        app.click("btnAddPaySubcategory").click("btnOrderNow");
        assertTrue(app.current() instanceof MockCatOrderThankActivity);
        // Reopened from Home, so the list is loaded again and the bought mock offers Start.
        app = railwayMocks().tapText("RRB Group D Mocks").tapText("Start").click("btnStartQuiz");
        app.click("rbOption2").click("btnNext");   // right
        app.click("rbOption1");                    // wrong
        app.click("btnSubmit").tapText("Submit");
        // One right and one wrong out of two give 0.6699999999999999 marks, shown unrounded on
        // this screen; 0.67 of 2.0 is the 33.50% shown next to it.
        assertTrue(app.texts(), app.texts().contains("1/2 | 1/2 | 0/2 | 0.6699999999999999/2.0 | 33.50% | Good | 1/1"));
        app.current().onBackPressed();
        app.settle().tapText("Result");
        assertTrue(app.current() instanceof QuizResultActivity);
        // The result screen opened from the list shows the same attempt with its marks rounded to
        // 0.67.
        assertTrue(app.texts(), app.texts().contains("0.67/2 | 33.50% | Good | 1/1"));
    }

    @Test
    public void freeQuizIsAttemptedAndTheBackendKeepsTheScoredAttempt() throws Exception {
        AppDriver app = indianHistoryQuizzes();
        assertTrue(app.texts(), app.texts().contains("Ancient India Quiz | Start"));
        app.tapText("Start").click("btnStartQuiz");
        assertTrue(app.current() instanceof QuizQuestionActivity);
        app.click("rbOption2").click("btnNext");   // right (Chandragupta Maurya)
        app.click("rbOption3").click("btnNext");   // wrong (Lothal is right)
        app.click("btnNext");                      // left unanswered
        app.click("btnSubmit").tapText("Submit");  // the last one unanswered, then confirm
        assertTrue(app.current() instanceof QuizResultActivity);
        JsonObject mine = null;
        // If the store holds several reports of user 1, the last one is kept; if it holds none,
        // mine stays null and the test fails on the next line.
        for (com.google.gson.JsonElement e : backend.store().data().getAsJsonArray("quiz_reports")) {
            if (e.getAsJsonObject().get("user_id").getAsString().equals("1")) mine = e.getAsJsonObject();
        }
        assertEquals("1", mine.get("quiz_id").getAsString());
        assertEquals(1, mine.get("correct_ques").getAsInt());
        assertEquals(1, mine.get("wrong_ques").getAsInt());
        // One right and one wrong still give 1.0 marks, so this quiz takes nothing off for a wrong
        // answer; 1.0 of 4.0 is the 25.00% on screen.
        assertEquals(1.0, mine.get("gain_marks").getAsDouble(), 0.001);
        assertTrue(app.texts(), app.texts().contains("1.0/4.0 | 25.00% | Bad | 2/2"));
    }

    @Test
    public void aPreviousAttemptShowsItsResultSolutionsAndLeaderboard() throws Exception {
        JsonArray reports = backend.store().data().getAsJsonArray("quiz_reports");
        // Copies a seeded report and gives it to user 1 with 4 marks and 4 correct answers, before
        // the app starts, so the quiz list finds a past attempt and shows Result instead of Start.
        JsonObject asha = reports.get(0).getAsJsonObject().deepCopy();
        asha.addProperty("id", "2");
        asha.addProperty("user_id", "1");
        asha.addProperty("gain_marks", "4");
        asha.addProperty("correct_ques", "4");
        reports.add(asha);
        AppDriver app = indianHistoryQuizzes();
        assertTrue(app.texts(), app.texts().contains("Ancient India Quiz | Result"));
        app.tapText("Result");
        assertTrue(app.current() instanceof QuizResultActivity);
        // 4 marks of 4 give the 100.00% on screen.
        assertTrue(app.texts(), app.texts().contains("4/4 | 100.00% | Excellent | 1/2"));
        app.click("btnViewSolution");
        assertTrue(app.current() instanceof QuizSolutionActivity);
        assertTrue(app.texts(), app.texts().contains("Chandragupta Maurya"));
        app.current().onBackPressed();
        app.settle().click("btnLeaderboard");
        assertTrue(app.current() instanceof QuizLeaderboardActivity);
        String board = app.texts();
        // The copied 4-mark report of user 1 must be listed above the other user's entry.
        assertTrue(board, board.indexOf("Asha Verma") < board.indexOf("Karan Mehta"));
    }

    @Test
    public void j33_theResultIsSharedAsAPictureAndReattemptedFromScratch() throws Exception {
        AppDriver app = indianHistoryQuizzes().tapText("Start").click("btnStartQuiz");
        app.click("rbOption2").click("btnSubmit").tapText("Submit");
        // Sharing must write exactly one non-empty .jpg into the app's external Pictures folder,
        // so that folder has to be empty before the tap.
        app.click("rlShareResultShot");
        java.io.File[] shots = app.current().getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, shots.length);
        assertTrue(shots[0].getName().endsWith(".jpg") && shots[0].length() > 0);
        app.click("btnReattempt");
        assertTrue(app.current() instanceof QuizQuestionActivity);
        // Reattempt starts from scratch: the option chosen in the first attempt is no longer
        // checked.
        assertTrue(!((android.widget.RadioButton) app.view("rbOption2")).isChecked());
        app.click("rbOption1").click("btnSubmit").tapText("Submit");
        // One wrong answer and three left blank out of four.
        assertTrue(app.texts(), app.texts().contains("0/4 | 1/4 | 3/4"));
        // Both attempts made in this test are kept as separate reports, next to the seeded one.
        assertEquals(3, backend.store().data().getAsJsonArray("quiz_reports").size());
    }

    @Test
    public void j35_bookmarkedQuestionsAreSavedByTypeAndCanBeRemovedFromTheSavedList() throws Exception {
        AppDriver app = indianHistoryQuizzes().tapText("Start").click("btnStartQuiz");
        // Bookmarks the first question, moves on, then bookmarks and unbookmarks the second, so
        // only the first should stay saved.
        app.click("imgBookmark").click("btnNext").click("imgBookmark").click("imgBookmark");   // the second one taken back
        app.click("btnSubmit").tapText("Submit");
        // Four backs from the result screen lead to the screen that holds nav_bookmarks.
        for (int i = 0; i < 4; i++) {
            app.current().onBackPressed();
            app.settle();
        }
        app.click("nav_bookmarks").click("llQuiz");
        assertTrue(app.current() instanceof SavedQuestionsActivity);
        assertTrue(app.texts(), app.texts().contains("Question - 1 | Ashoka | Chandragupta Maurya"));
        // Only one question is saved, so there is no Next button and no text of the second
        // question.
        assertTrue(!app.view("btnNext").isShown() && !app.texts().contains("Lothal"));
        app.click("imgBookmark");
        // Tapping the bookmark on the saved list clears the stored value to the empty string;
        // tapping again writes "101" back, so the toggle works from this screen too.
        assertEquals("", new Database(app.current()).getItemBookmark("0"));
        app.click("imgBookmark");
        assertEquals("101", new Database(app.current()).getItemBookmark("0"));
        app.current().onBackPressed();
        app.settle().click("llMock");
        // Quiz bookmarks are kept apart by type, so the mock tab has nothing saved.
        assertTrue(app.texts(), app.texts().contains("No Saved Questions Found"));
    }

    @Test
    public void mockTestCatalogueLeadsToTheListWithPaidTestsLocked() throws Exception {
        StartUpTest.logIn("1", "2");
        AppDriver app = new AppDriver().start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("from", "splash"));
        app.click("cv_mokeTest").tapText("SSC Mock Test Series").click("btnContinue");
        // A paid SSC subcategory row shows its price both in rupees and in coins.
        assertTrue(app.texts(), app.texts().contains("SSC CGL Tier 1 Mocks | \u20b9 199(1990 coins)"));
        app.tapText("SSC CGL Tier 1 Mocks");
        assertTrue(app.current() instanceof com.cydanix.mishrajitechnical.activity.MockListActivity);
        String list = app.texts();
        assertTrue(list, list.contains("CGL Tier 1 Mock 1 (Free) | Start"));
        // A paid mock shows an image where a free one shows Start.
        assertTrue(list, list.contains("CGL Tier 1 Mock 2 | [image") && !list.contains("CGL Tier 1 Mock 2 | Start"));
    }
}
