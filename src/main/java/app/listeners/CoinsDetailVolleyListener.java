/*
 * Handles the server reply for the coins detail screen. A result of "1" shows the total coins,
 * renders the HTML in coins_detail into the web view, and wires the coins history row's click
 * handler; any other result shows a generic snackbar. The progress dialog is dismissed on the
 * error path and after every success path, including a JSON parse failure.
 */
package app.listeners;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.activity.CoinsDetailActivity;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONException;
import org.json.JSONObject;

public final class CoinsDetailVolleyListener implements VolleyResultListner {

    public final CoinsDetailActivity activity;

    public CoinsDetailVolleyListener(CoinsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void Error(String message) {
        activity.progressDialog.dismiss();
        activity.displayMessage.displaySnackBarLong(activity.mainLayout, message);
    }

    @Override
    public final void Success(String response) {
        try {
            JSONObject object = new JSONObject(response);
            // The result is compared as text, so the check is an exact match against "1".
            if (object.getString("result").equals("1")) {
                activity.remainCoins = object.getString("total_coins");
                activity.remainCoinsText.setText("Total Coins - " + activity.remainCoins);
                // A null base URL loads the HTML with no page origin.
                activity.webView.loadDataWithBaseURL(null, object.getString("coins_detail"), "text/html", "utf-8", null);
                // The history row gets its click handler only after a successful load.
                activity.findViewById(R.id.rlCoinsHistory).setOnClickListener(new handlers.BackClickListener(this, 15));
            } else {
                activity.displayMessage.displaySnackBarLong(activity.mainLayout, "Something went wrong.");
            }
        } catch (JSONException e) {
            // A malformed reply is only logged; the user sees the dialog close with no message.
            e.printStackTrace();
        }
        activity.progressDialog.dismiss();
    }
}
