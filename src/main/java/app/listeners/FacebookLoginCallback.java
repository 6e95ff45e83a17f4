/*
 * After a Facebook login succeeds, requests the user's name and email from the Graph API and hands
 * the reply to FacebookGraphCallback, which is given this callback. Cancelled and failed logins
 * are ignored.
 */
package app.listeners;

import android.os.Bundle;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;
import com.cydanix.mishrajitechnical.activity.SocialLoginActivity;

public final class FacebookLoginCallback implements FacebookCallback {

    public final SocialLoginActivity activity;

    public FacebookLoginCallback(SocialLoginActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onSuccess(Object o) {

        // The callback interface is used raw, so the result arrives as Object and is cast to
        // LoginResult.
        final LoginResult loginResult=(LoginResult) o;

        GraphRequest request = GraphRequest.newMeRequest(
                loginResult.getAccessToken(),
                new FacebookGraphCallback(this));

        Bundle parameters = new Bundle();
        parameters.putString("fields", "name,email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(FacebookException e) {

    }

}
