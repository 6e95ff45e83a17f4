/*
 * Handles the home screen's ebook request response. On result "1" it opens the returned link in a
 * Custom Tab; on "-1" and "0" it shows a not-paid or not-available toast; and for anything else it
 * shows a generic error. Both callbacks dismiss the activity's progress dialog whichever way the
 * request ends.
 */
package app.listeners;

import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import com.cydanix.mishrajitechnical.activity.HomeActivity;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONException;
import org.json.JSONObject;

public final class HomeEbookResponseListener implements VolleyResultListner {
    public final HomeActivity activity;

    public HomeEbookResponseListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void Error(String str) {
        HomeActivity homeActivity = this.activity;
        // The error text received from the request layer is shown unchanged as a short toast.
        homeActivity.displayMessage.displayToastShort(homeActivity.homeContext, str);
        this.activity.progressDialog.dismiss();
    }

    @Override
    public final void Success(String str) {
        HomeActivity activity2 = this.activity;
        try {
            JSONObject jSONObject = new JSONObject(str);
            // getString throws if any of these four keys is missing, which skips the open and shows
            // a generic message; the dialog still closes below.
            if (jSONObject.getString("result").equals("1")) {
                String string = jSONObject.getString("category_id");
                String string2 = jSONObject.getString("category_name");
                String string3 = jSONObject.getString("title");
                String string4 = jSONObject.getString("link");
                // A default Custom Tab is built with no toolbar color or other options.
                CustomTabsIntent build = new CustomTabsIntent.Builder().build();
                // The link from the response is appended as a path to a fixed base address rather
                // than used as a full address.
                build.launchUrl(activity2.homeContext, Uri.parse("http://learning.example/crm/" + string4));
            } else if (jSONObject.getString("result").equals("-1")) {
                activity2.displayMessage.displayToastShort(activity2.homeContext, "Ebook is not pay by you.");
            } else if (jSONObject.getString("result").equals("0")) {
                activity2.displayMessage.displayToastShort(activity2.homeContext, "Ebook is not available.");
            } else {
                activity2.displayMessage.displayToastShort(activity2.homeContext, "Something went wrong.");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity2.displayMessage.displayToastShort(activity2.homeContext, "Something went wrong.");
        }
        // The dialog is dismissed after every branch, including the parse failure in the catch.
        activity2.progressDialog.dismiss();
    }
}
