/*
 * Drives the app from its splash screen through the account screens under Robolectric, one user
 * task per test: social sign-in, sign-up with an OTP, log-in, password reset, profile completion,
 * own profile and log-out. Each test starts from the backend's seed data, moves through screens by
 * view id names via AppDriver, then checks three things: the screen reached, the records in the
 * backend's JSON store, and the session SessionManager keeps. Some tests write a session before
 * launching, so the splash screen routes to a given screen. The drawer helper needs HomeActivity
 * on top, so tests that use it must land there first.
 */
package com.cydanix.mishrajitechnical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Spinner;

import com.cydanix.mishrajitechnical.activity.CompleteProfileActivity;
import com.cydanix.mishrajitechnical.activity.ForgotActivity;
import com.cydanix.mishrajitechnical.activity.HomeActivity;
import com.cydanix.mishrajitechnical.activity.LoginActivity;
import com.cydanix.mishrajitechnical.activity.OtpVerificationActivity;
import com.cydanix.mishrajitechnical.activity.ProfileNewActivity;
import com.cydanix.mishrajitechnical.activity.SignupActivity;
import com.cydanix.mishrajitechnical.activity.SocialLoginActivity;
import com.cydanix.mishrajitechnical.utils.SessionManager;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import app.listeners.FacebookGraphCallback;
import app.listeners.FacebookLoginCallback;
import standin.StandInBackend;

/** J03 social sign-in, J04 sign-up with OTP, J05 log-in, J06 forgotten password, J07 complete profile, J08 own profile, J09 log-out. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Set afresh before each test; the tests read its store directly to check what the app sent.
     */
    private StandInBackend backend;

    @Before
    public void backend() throws Exception {
        // The first call starts the backend and later calls reset it, so no test sees another
        // test's users, sign-ups or resets.
        backend = AppDriver.backend();
        // A device has its ANDROID_ID; Robolectric's has none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    /**
     * Linear scan of the store's "users" array; the first record whose field string equals the
     * value wins, and null means no user matched.
     */
    private JsonObject user(String field, String value) {
        for (JsonElement u : backend.store().data().getAsJsonArray("users")) {
            if (u.getAsJsonObject().get(field).getAsString().equals(value)) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * A new SessionManager on each call, so the values read are whatever the app stored by the
     * last settle.
     */
    private static HashMap<String, String> session() {
        return new SessionManager(RuntimeEnvironment.getApplication()).getUserDetails();
    }

    private static AppDriver drawer(AppDriver app, int item) throws Exception {
        // The message shows the screen and its texts when the app did not land on Home.
        assertTrue(app.current() + " " + app.texts(), app.current() instanceof HomeActivity);
        ((NavigationView) app.view("navigationView")).getMenu().performIdentifierAction(item, 0);
        // performIdentifierAction runs the item's handler as a tap does, without opening the
        // drawer; settle then lets the started screen come up.
        return app.settle();
    }

    /** Splash, Home, drawer "Login": the sign-in choices. */
    private static AppDriver toSignIn() throws Exception {
        // launch() keeps settling while the splash screen is on top, so Home is current here.
        AppDriver app = drawer(new AppDriver().launch(), R.id.nav_login);
        assertTrue(app.current() instanceof SocialLoginActivity);
        return app;
    }

    private static AppDriver toLogin() throws Exception {
        AppDriver app = toSignIn().click("login_tx");
        assertTrue(app.current() instanceof LoginActivity);
        return app;
    }

    @Test
    public void j03FacebookSignInMakesTheUserAndAsksForTheProfile() throws Exception {
        AppDriver app = toSignIn();
        SocialLoginActivity social = (SocialLoginActivity) app.current();
        // Feeds the graph callback a profile with a name and an email and a null response, as
        // Facebook's reply after sign-in, without its network.
        new FacebookGraphCallback(new FacebookLoginCallback(social))
                .onCompleted(new JSONObject().put("name", "Meera Joshi").put("email", "meera@example.com"), null);
        app.settle();
        assertTrue(app.current() instanceof CompleteProfileActivity);
        JsonObject meera = user("email", "meera@example.com");
        assertEquals("Meera Joshi", meera.get("name").getAsString());
        // The session's user id must be the one the backend gave the new record.
        assertEquals(meera.get("id").getAsString(), session().get("userid"));
        assertEquals("0", session().get("login_from"));
        // A social account has no mobile number yet, so the profile form asks for it.
        assertTrue(app.view("etMobile").isShown());
    }

    @Test
    public void j03GoogleSignInOfAKnownUserGoesHome() throws Exception {
        AppDriver app = toSignIn();
        // An account whose email belongs to the seeded user with id 1, handed back as Google's
        // sign-in result with a success status under request code 9001.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g-1", null, "asha@example.com", "Asha Verma", "Asha", "Verma",
                null, Long.MAX_VALUE / 2000, "obfuscated-1", new java.util.HashSet<>());
        ((SocialLoginActivity) app.current()).onActivityResult(9001, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        app.settle();
        assertTrue(app.current() instanceof HomeActivity);
        assertEquals("1", session().get("userid"));
    }

    @Test
    public void j03GoogleAndFacebookOpenTheirSignInAndReturnWithNoUser() throws Exception {
        // Google's sign-in screen can't reach Play services here: it hands its error back at once.
        AppDriver app = toSignIn().click("btnGoogle");
        // Google's error brings the user straight back to the sign-in choices.
        assertTrue(app.current() instanceof SocialLoginActivity);
        app.click("btnFacebook");
        assertTrue(app.current() instanceof com.facebook.FacebookActivity);
        // One Back leaves Facebook's screen with no sign-in done.
        app.back(false);
        assertTrue(app.current() instanceof SocialLoginActivity);
        assertFalse(new SessionManager(RuntimeEnvironment.getApplication()).isLoggedIn());
    }

    @Test
    public void j04SignUpWithMobileAndOtpRegistersTheUser() throws Exception {
        AppDriver app = toSignIn().click("txtMobileSignUp");
        assertTrue(app.current() instanceof SignupActivity);
        app.type("etName", "Rohit Das").type("etMobile", "9123456780").type("etEmail", "rohit@example.com").type("etPassword", "rohit@1");
        app.click("btnSignup");
        assertTrue(app.current() instanceof OtpVerificationActivity);
        // The user record is only made once the code is verified, not when the form is sent.
        assertNull(user("mobile_no", "9123456780"));
        // The code sent to the number with the +91 prefix is the one the user would read from the
        // SMS.
        app.type("etOtp", FirebaseAuth.lastCodeSentTo("+919123456780")).click("btnVerify");
        assertTrue(app.current() instanceof CompleteProfileActivity);
        JsonObject rohit = user("mobile_no", "9123456780");
        assertEquals("rohit@example.com", rohit.get("email").getAsString());
        assertEquals("rohit@1", rohit.get("password").getAsString());
        assertEquals(rohit.get("id").getAsString(), session().get("userid"));
        // its mobile is known: the profile asks for state and goal only
        assertFalse(app.view("etMobile").isShown());
        ((Spinner) app.view("spState")).setSelection(3);
        ((Spinner) app.view("spGoal")).setSelection(2);
        // settle first, so the spinners' selection listeners run before Continue reads them.
        app.settle().click("btnContinue");
        assertTrue(app.current() instanceof HomeActivity);
        // Spinner position 3 is saved as state_id "3", and position 2 of the goal spinner as goal
        // "2" in the session.
        assertEquals("3", user("id", rohit.get("id").getAsString()).get("state_id").getAsString());
        assertEquals("2", session().get("goal"));
    }

    @Test
    public void j04SignUpRefusesTakenNumbersAndAWrongCode() throws Exception {
        AppDriver app = toSignIn().click("txtMobileSignUp");
        app.type("etName", "Asha Two").type("etMobile", "9876543210").type("etEmail", "asha2@example.com").type("etPassword", "x1");
        app.click("btnSignup");
        // 9876543210 is the seeded user's number, so sign-up stays on its form.
        assertTrue(app.current() instanceof SignupActivity);
        // A new number but an unknown referral code is refused as well.
        app.type("etMobile", "9123456781").click("txtReferalCode").type("etReferal", "NOPE999").click("btnSignup");
        assertTrue(app.current() instanceof SignupActivity);
        // No pending sign-up was stored by either refused attempt; an absent array counts as zero.
        assertEquals(0, backend.store().data().getAsJsonArray("pending_signups") == null ? 0 : backend.store().data().getAsJsonArray("pending_signups").size());
        // The seeded user's referral code is accepted and the code is sent.
        app.type("etReferal", "ASHA001").click("btnSignup");
        assertTrue(app.current() instanceof OtpVerificationActivity);
        String code = FirebaseAuth.lastCodeSentTo("+919123456781");
        // Types a code that surely differs from the sent one: "111111" when "000000" was sent,
        // else "000000".
        app.type("etOtp", code.equals("000000") ? "111111" : "000000").click("btnVerify");
        assertTrue(app.current() instanceof OtpVerificationActivity);
        // A refused code makes no user.
        assertNull(user("mobile_no", "9123456781"));
    }

    @Test
    public void j05LogInWithMobileAndPasswordGoesHome() throws Exception {
        AppDriver app = toLogin();
        app.type("etMobile", "9876543210").type("etPassword", "asha@123").click("btnLogin");
        assertTrue(app.current() instanceof HomeActivity);
        // User 1's record holds this mobile number and password.
        assertEquals("1", session().get("userid"));
        assertEquals("Asha Verma", session().get("name"));
    }

    @Test
    public void j05LogInRefusesBlockedUsersAndWrongPasswords() throws Exception {
        AppDriver app = toLogin();
        // This email and password belong to a seeded user the backend refuses, so the screen stays
        // and no session is kept.
        app.type("etEmail", "ravi@example.com").type("etPassword", "ravi@123").click("btnLogin");
        assertTrue(app.current() instanceof LoginActivity);
        assertFalse(new SessionManager(RuntimeEnvironment.getApplication()).isLoggedIn());
        // The email is cleared so the mobile number is used, with a wrong password.
        app.type("etEmail", "").type("etMobile", "9876543210").type("etPassword", "wrong").click("btnLogin");
        assertTrue(app.current() instanceof LoginActivity);
        assertFalse(new SessionManager(RuntimeEnvironment.getApplication()).isLoggedIn());
        // Counting the requests served shows whether the next tap reaches the network at all.
        long served = backend.served();
        app.type("etMobile", "12345").type("etPassword", "asha@123").click("btnLogin");
        assertEquals("Enter Valid Mobile Number", String.valueOf(((android.widget.EditText) app.view("etMobile")).getError()));
        // A five-digit number is refused on the form with a field error, before any request.
        assertEquals(served, backend.served());
    }

    @Test
    public void j06ForgotPasswordSendsTheReset() throws Exception {
        AppDriver app = toLogin().click("txtForgot");
        assertTrue(app.current() instanceof ForgotActivity);
        app.type("etEmail", "asha@example.com").click("btnSubmit");
        assertTrue(app.view("llSuccess").isShown());
        assertFalse(app.view("llForm").isShown());
        // The backend records one reset for user 1, whose email was typed.
        assertEquals("1", backend.store().data().getAsJsonArray("password_resets").get(0).getAsJsonObject().get("user_id").getAsString());
    }

    @Test
    public void j06ForgotPasswordRefusesUnknownAndSocialAccounts() throws Exception {
        AppDriver app = toLogin().click("txtForgot");
        app.type("etEmail", "nobody@example.com").click("btnSubmit");
        assertFalse(app.view("llSuccess").isShown());
        // A known email of an account made by social sign-in gets no reset either.
        app.type("etEmail", "neha@example.com").click("btnSubmit");
        assertFalse(app.view("llSuccess").isShown());
        // No reset was ever stored, so the key is absent, not an empty array.
        assertNull(backend.store().data().get("password_resets"));
    }

    @Test
    public void j07CompleteProfileSavesStateGoalAndMobile() throws Exception {
        // A session for user 3 with an empty mobile (the fifth value), so the splash screen sends
        // the user to complete the profile.
        new SessionManager(RuntimeEnvironment.getApplication()).setUserDetails("0", "3", "Neha Singh", "", "", "neha@example.com", "NEHA003", "device-neha-03", "0", "", "0", "");
        AppDriver app = new AppDriver().launch();
        assertTrue(app.current() instanceof CompleteProfileActivity);
        // Either a state name or the spinner's prompt shows, whether or not the state list has
        // loaded yet.
        assertTrue(app.texts(), app.texts().contains("Rajasthan") || app.texts().contains("Select State"));
        app.type("etMobile", "9000011111");
        ((Spinner) app.view("spState")).setSelection(3);
        ((Spinner) app.view("spGoal")).setSelection(2);
        app.settle().click("btnContinue");
        assertTrue(app.current() instanceof HomeActivity);
        JsonObject neha = user("id", "3");
        assertEquals("3", neha.get("state_id").getAsString());
        assertEquals("2", neha.get("goal_id").getAsString());
        assertEquals("9000011111", neha.get("mobile_no").getAsString());
        assertEquals("2", session().get("goal"));
    }

    @Test
    public void j07CompleteProfileAsksForEveryField() throws Exception {
        new SessionManager(RuntimeEnvironment.getApplication()).setUserDetails("0", "3", "Neha Singh", "", "", "neha@example.com", "NEHA003", "device-neha-03", "0", "", "0", "");
        AppDriver app = new AppDriver().launch();
        // Requests counted from here prove that invalid forms send nothing.
        long served = backend.served();
        app.type("etMobile", "12345").click("btnContinue");
        // A short number is refused on the field.
        assertEquals("Enter Valid Mobile Number", String.valueOf(((android.widget.EditText) app.view("etMobile")).getError()));
        app.type("etMobile", "9876543210").click("btnContinue");
        ((Spinner) app.view("spState")).setSelection(1);
        app.settle().click("btnContinue");
        // A valid number and a state but no goal: the form still stops before the network.
        assertEquals("no state or goal: nothing sent", served, backend.served());
        ((Spinner) app.view("spGoal")).setSelection(1);
        app.settle().click("btnContinue");
        // Asha already has that mobile number.
        assertTrue(app.current() instanceof CompleteProfileActivity);
        // The refused save leaves the seeded goal "0".
        assertEquals("0", user("id", "3").get("goal_id").getAsString());
    }

    @Test
    public void j08ProfileShowsTheUserAndUploadsANewPhoto() throws Exception {
        // A signed-in session for user 1 whose image is the seeded photo path and whose mobile is
        // the fifth value.
        new SessionManager(RuntimeEnvironment.getApplication()).setUserDetails("1", "1", "Asha Verma", "images/purple.png", "9876543210", "asha@example.com", "ASHA001", "device-asha-01", "2", "", "3", "");
        AppDriver app = drawer(new AppDriver().launch(), R.id.nav_profile);
        assertTrue(app.current() instanceof ProfileNewActivity);
        String texts = app.texts();
        // The profile shows the name, the number and the coin total read from the app's data.
        assertTrue(texts, texts.contains("Asha Verma") && texts.contains("9876543210") && texts.contains("Total Coins - 300"));
        app.click("imgProfile");
        // An 8x8 PNG in a temp file serves as the picked image, returned under request code 100 as
        // a content pick's result.
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ((ProfileNewActivity) app.current()).onActivityResult(100, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // settle lets the upload and the profile refresh finish.
        app.settle();
        String url = user("id", "1").get("user_photo").getAsString();
        // The backend stored a new photo path for user 1, not the seeded one.
        assertFalse(url, url.equals("images/purple.png"));
        assertEquals(url, session().get("image"));
        // The image view loads the new path under the backend's base URL.
        assertTrue(app.texts(), app.texts().contains("[image http://edu-portal.example/crm/" + url + "]"));
    }

    @Test
    public void j09LogOutClearsTheSessionAndReturnsHome() throws Exception {
        // StartUpTest's helper writes a signed-in session before launch.
        StartUpTest.logIn("1", "2");
        AppDriver app = drawer(new AppDriver().launch(), R.id.nav_logout);
        // Log-out asks for confirmation first; "Yes" is the dialog's button.
        app.tapText("Yes");
        assertFalse(new SessionManager(RuntimeEnvironment.getApplication()).isLoggedIn());
        assertTrue(app.current() instanceof HomeActivity);
        assertNotNull(((NavigationView) app.view("navigationView")).getMenu().findItem(R.id.nav_login));
        // With the session cleared, the drawer offers Login again.
        assertTrue(((NavigationView) app.view("navigationView")).getMenu().findItem(R.id.nav_login).isVisible());
    }
}
