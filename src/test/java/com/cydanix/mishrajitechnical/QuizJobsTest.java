package com.cydanix.mishrajitechnical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cydanix.mishrajitechnical.activity.HomeActivity;
import com.cydanix.mishrajitechnical.activity.QuizLeaderboardActivity;
import com.cydanix.mishrajitechnical.activity.QuizListActivity;
import com.cydanix.mishrajitechnical.activity.QuizQuestionActivity;
import com.cydanix.mishrajitechnical.activity.QuizResultActivity;
import com.cydanix.mishrajitechnical.activity.QuizSolutionActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInBackend;

/** J27-J28, J30-J34: free quizzes, attempting a test, results, solutions, leaderboard. */
@RunWith(RobolectricTestRunner.class)
public class QuizJobsTest {

    private StandInBackend backend;

    @Before
    public void backend() throws Exception {
        backend = AppDriver.backend();
    }

    /** Asha, logged in, from Home's "Free Quiz" tile to the Indian History quiz list. */
    private static AppDriver indianHistoryQuizzes() throws Exception {
        StartUpTest.logIn("1", "2");
        AppDriver app = new AppDriver().start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("from", "splash"));
        app.click("cv_freeQuiz").tapText("General Knowledge").tapText("Indian History");
        assertTrue(app.current() instanceof QuizListActivity);
        return app;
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
        for (com.google.gson.JsonElement e : backend.store().data().getAsJsonArray("quiz_reports")) {
            if (e.getAsJsonObject().get("user_id").getAsString().equals("1")) mine = e.getAsJsonObject();
        }
        assertEquals("1", mine.get("quiz_id").getAsString());
        assertEquals(1, mine.get("correct_ques").getAsInt());
        assertEquals(1, mine.get("wrong_ques").getAsInt());
        assertEquals(1.0, mine.get("gain_marks").getAsDouble(), 0.001);
        assertTrue(app.texts(), app.texts().contains("1.0/4.0 | 25.00% | Bad | 2/2"));
    }

    @Test
    public void aPreviousAttemptShowsItsResultSolutionsAndLeaderboard() throws Exception {
        JsonArray reports = backend.store().data().getAsJsonArray("quiz_reports");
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
        assertTrue(app.texts(), app.texts().contains("4/4 | 100.00% | Excellent | 1/2"));
        app.click("btnViewSolution");
        assertTrue(app.current() instanceof QuizSolutionActivity);
        assertTrue(app.texts(), app.texts().contains("Chandragupta Maurya"));
        app.current().onBackPressed();
        app.settle().click("btnLeaderboard");
        assertTrue(app.current() instanceof QuizLeaderboardActivity);
        String board = app.texts();
        assertTrue(board, board.indexOf("Asha Verma") < board.indexOf("Karan Mehta"));
    }

    @Test
    public void mockTestCatalogueLeadsToTheListWithPaidTestsLocked() throws Exception {
        StartUpTest.logIn("1", "2");
        AppDriver app = new AppDriver().start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("from", "splash"));
        app.click("cv_mokeTest").tapText("SSC Mock Test Series").click("btnContinue");
        assertTrue(app.texts(), app.texts().contains("SSC CGL Tier 1 Mocks | \u20b9 199(1990 coins)"));
        app.tapText("SSC CGL Tier 1 Mocks");
        assertTrue(app.current() instanceof com.cydanix.mishrajitechnical.activity.MockListActivity);
        String list = app.texts();
        assertTrue(list, list.contains("CGL Tier 1 Mock 1 (Free) | Start"));
        assertTrue(list, list.contains("CGL Tier 1 Mock 2 | [image") && !list.contains("CGL Tier 1 Mock 2 | Start"));
    }
}
