/*
 * Decides what the splash screen does after its server check. A "result" of "-1" shows the blocked
 * dialog. "1" continues: a logged-in user first has the launch intent checked for a Firebase
 * dynamic link, and a logged-out user goes straight to the next screen. Any other value shows a
 * toast. Parse failures and network errors both end in a snackbar with a retry action.
 */
package app.listeners;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.activity.SplashActivity;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONException;
import org.json.JSONObject;

public final class SplashResponseListener implements VolleyResultListner {
    public final SplashActivity activity;

    public SplashResponseListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void Success(String response) {
        try {
            String result = new JSONObject(response).getString("result");
            // result is read as a string, so a numeric -1 or 1 in the JSON still matches after
            // getString converts it.
            if (result.equals("-1")) {
                SplashActivity.showBlockedDialog(activity);
            } else if (result.equals("1")) {
                if (activity.session.isLoggedIn()) {
                    // Binding the listeners to the activity removes them when it stops.
                    // SplashResultListener gets kind 6 for success and kind 5 for failure.
                    FirebaseDynamicLinks.getInstance()
                            .getDynamicLink(activity.getIntent())
                            .addOnSuccessListener(activity, new SplashResultListener(activity, 6))
                            .addOnFailureListener(activity, new SplashResultListener(activity, 5));
                } else {
                    activity.openNextScreen();
                }
            } else {
                activity.displayMessage.displayToastLong(activity.activity, "Something went wrong");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed response is shown the same way as a network error, so the user also gets
            // a retry.
            Error("Something went wrong");
        }
    }

    @Override
    public final void Error(String message) {
        // LENGTH_INDEFINITE keeps the snackbar up until it is dismissed or RETRY is tapped. That
        // tap goes to DispatchClickListener with kind 12.
        Snackbar.make(activity.rootLayout, message, Snackbar.LENGTH_INDEFINITE)
                .setActionTextColor(activity.getResources().getColor(R.color.white))
                .setAction("RETRY", new DispatchClickListener(this, 12))
                .show();
    }
}
