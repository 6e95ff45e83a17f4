/*
 * Handles the server's reply to a profile image upload. Volley's cache is cleared, then the raw
 * body is classified. A JSON object with result "1" stores the returned url in the session and
 * shows the image, and any other JSON object reports failure. The bare bodies "200" and "100" log
 * the user out, and anything else shows a generic error. The progress dialog is dismissed after
 * every path, including a JSON parse error.
 */
package app.listeners;

import android.net.Uri;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.cydanix.mishrajitechnical.activity.ProfileNewActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class ProfileImageResponseListener implements Response.Listener<NetworkResponse> {
    public final ProfileNewActivity activity;

    public ProfileImageResponseListener(ProfileNewActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public final void onResponse(NetworkResponse response) {
        final String resultResponse = new String(response.data);
        final String url;
        ProfileNewActivity profileActivity = this.activity;
        profileActivity.requestQueue.getCache().clear();
        try {
            // nextValue reads only the first token, so a body of "200" yields a number rather than
            // a JSONObject and falls through to the string comparisons below; an empty body throws
            // JSONException.
            Object json = new JSONTokener(resultResponse).nextValue();
            if (json instanceof JSONObject) {
                JSONObject result = new JSONObject(resultResponse);
                if (result.getString("result").equals("1")) {
                    url = result.getString("url");
                    profileActivity.sessionManager.updateUserImage(url);
                    profileActivity.profileImage.setImageURI(Uri.parse("http://edu-portal.example/crm/" + url));
                } else {
                    profileActivity.displayMessage.displayToastLong(profileActivity.activity, "Failed to update image");
                }
            } else if (resultResponse.equals("200")) {
                profileActivity.sessionManager.logoutUser();
            } else if (resultResponse.equals("100")) {
                profileActivity.sessionManager.logoutUser();
            } else {
                profileActivity.displayMessage.displayToastLong(profileActivity.activity, "Something went wrong.");
            }
        } catch (JSONException e) {
            // A malformed body is logged and a toast is shown.
            e.printStackTrace();
            profileActivity.displayMessage.displayToastLong(profileActivity.activity, "Failed to update image");
        }
        profileActivity.progressDialog.dismiss();
    }
}
