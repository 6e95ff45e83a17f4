/*
 * Starts one of four sign-in paths from the social login screen, chosen by the action id. The
 * paths are Facebook login asking for the email permission, Google sign-in requesting the email
 * address, and the app's own sign-up or login screen. The two SDK flows finish outside this class,
 * through results delivered to the activity.
 */
package app.listeners;

import android.view.View;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.cydanix.mishrajitechnical.activity.SocialLoginActivity;

import java.util.Arrays;

public final class SocialLoginClickListener implements View.OnClickListener {
    public final int actionId;
    public final SocialLoginActivity activity;

    public SocialLoginClickListener(SocialLoginActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        SocialLoginActivity activity = this.activity;
        switch (actionId) {
            case 0:
                // A fresh CallbackManager is created on each tap and stored on the activity,
                // replacing any earlier one before the callback is registered with it.
                activity.fbCallbackManager = CallbackManager.Factory.create();
                LoginManager.getInstance().registerCallback(activity.fbCallbackManager, new FacebookLoginCallback(activity));
                LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("email"));
                return;
            case 1:
                // The sign-in result comes back to the activity's onActivityResult with request
                // code 9001.
                activity.startActivityForResult(GoogleSignIn.getClient(activity, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()).getSignInIntent(), 9001);
                return;
            case 2:
                SocialLoginActivity.openAuthScreen(activity, "signup");
                return;
            default:
                // Any id other than 0 to 2 opens the login screen.
                SocialLoginActivity.openAuthScreen(activity, "login");
                return;
        }
    }
}
