/*
 * Robolectric tests of the launch path and the Home dashboard, run against the test backend. Each
 * test takes a backend in @Before, may write a session with logIn, launches the app through
 * AppDriver and checks which activity it ends on, which drawer entries are visible, or which
 * images Home loaded. Two tests make the backend refuse calls by changing its stored apiKey, then
 * call reset before retrying to show that the app recovers.
 */
package com.cydanix.mishrajitechnical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Menu;

import com.cydanix.mishrajitechnical.activity.CompleteProfileActivity;
import com.cydanix.mishrajitechnical.activity.HomeActivity;
import com.cydanix.mishrajitechnical.activity.SplashActivity;
import com.cydanix.mishrajitechnical.utils.SessionManager;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInBackend;

/** J01 launch and access gate, J10 the home dashboard. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    private StandInBackend backend;

    @Before
    public void backend() throws Exception {
        backend = AppDriver.backend();
    }

    /**
     * Only the user id and goal vary, and the device name is built from the id. The tests below
     * use goal "0" for the user sent to complete the profile and user 2 for the blocked one;
     * QuizJobsTest calls this too.
     */
    static void logIn(String id, String goal) {
        new SessionManager(RuntimeEnvironment.getApplication()).setUserDetails("1", id, "User " + id, "", "", "", "", "device-" + id, goal, "", "1", "");
    }

    @Test
    public void loggedOutUserLandsOnHomeWithTheBackendsSliderAndPopup() throws Exception {
        AppDriver app = new AppDriver().launch();
        assertTrue(app.current() instanceof HomeActivity);
        String texts = app.texts();
        // Both slider images must come from the backend, one from each host, so the launch has to
        // have loaded them.
        assertTrue(texts, texts.contains("[image http://learning.example/crm/images/blue.png]"));
        assertTrue(texts, texts.contains("[image http://app-backend.example/crm/images/purple.png]"));
        Menu menu = ((NavigationView) app.view("navigationView")).getMenu();
        // Logged out, the drawer offers login and hides logout.
        assertTrue(menu.findItem(R.id.nav_login).isVisible());
        assertFalse(menu.findItem(R.id.nav_logout).isVisible());
    }

    @Test
    public void loggedInUserSeesProfileAndLogoutInTheDrawer() throws Exception {
        logIn("1", "2");
        AppDriver app = new AppDriver().launch();
        Menu menu = ((NavigationView) app.view("navigationView")).getMenu();
        assertFalse(menu.findItem(R.id.nav_login).isVisible());
        assertTrue(menu.findItem(R.id.nav_logout).isVisible());
        assertTrue(menu.findItem(R.id.nav_profile).isVisible());
    }

    @Test
    public void userWithoutGoalIsSentToCompleteTheProfile() throws Exception {
        logIn("3", "0");
        assertTrue(new AppDriver().launch().current() instanceof CompleteProfileActivity);
    }

    @Test
    public void blockedUserSeesTheBlockedDialogAndStays() throws Exception {
        // User 2 is reported as blocked, so the app stays on the splash screen with the dialog,
        // and its button finishes the activity.
        logIn("2", "1");
        AppDriver app = new AppDriver().launch();
        assertTrue(app.current() instanceof SplashActivity);
        assertTrue(app.texts(), app.texts().contains("Blocked User"));
        app.click("positiveButton");
        assertTrue(app.current().isFinishing());
    }

    @Test
    public void aRefusedCallOffersRetryAndRetryGoesOn() throws Exception {
        // A different stored apiKey makes the backend refuse the app's calls; reset must undo it
        // for the retry to reach Home.
        backend.store().data().getAsJsonObject("settings").addProperty("apiKey", "another-key");
        AppDriver app = new AppDriver().launch();
        assertTrue(app.current() instanceof SplashActivity);
        assertTrue(app.texts(), app.texts().contains("RETRY"));
        backend.reset();
        app.tapText("RETRY");
        assertEquals(HomeActivity.class, app.current().getClass());
    }

    @Test
    public void homeShowsTheErrorAndRetryWhenItsCallIsRefused() throws Exception {
        backend.store().data().getAsJsonObject("settings").addProperty("apiKey", "another-key");
        AppDriver app = new AppDriver().start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("from", "splash"));
        assertTrue(app.view("btnRetry").isShown());
        // While its call is refused, Home shows no images.
        assertFalse(app.texts(), app.texts().contains("[image"));
        backend.reset();
        app.click("btnRetry");
        // After the retry, the button is hidden and the slider image is loaded.
        assertFalse(app.view("btnRetry").isShown());
        assertTrue(app.texts(), app.texts().contains("[image http://learning.example/crm/images/blue.png]"));
    }
}
