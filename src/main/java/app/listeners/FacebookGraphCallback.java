package app.listeners;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the Graph "me" answer after a Facebook login. The name and email are kept on the
 * activity, which then sends them to socialUser.
 */
public final class FacebookGraphCallback implements GraphRequest.GraphJSONObjectCallback {

    public final FacebookLoginCallback callback;

    public FacebookGraphCallback(FacebookLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onCompleted(JSONObject object, GraphResponse response) {
        try {
            callback.activity.name = object.getString("name");
            callback.activity.email = object.getString("email");
            callback.activity.submitSocialUser();
        } catch (JSONException e) {
            // Without both fields nothing is sent.
            e.printStackTrace();
        }
    }
}
