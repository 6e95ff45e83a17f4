/*
 * Handles the server reply to an ebook request from the slider. On success it opens the returned
 * file link in a Custom Tab; otherwise it reports the result code as a toast. The adapter lends
 * the context, the message helper and the progress dialog, and both callbacks close that dialog
 * when they finish.
 */
package app.content.ui;

import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import com.cydanix.mishrajitechnical.adapter.SliderAdapter;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the API response for ebook section clicks.
 */
public final class EbookResponseHandler implements VolleyResultListner {

    public final SliderAdapter adapter;

    public EbookResponseHandler(SliderAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * "1" opens the link in a Custom Tab, "-1" reports not paid, "0" reports not available, and
     * JSON errors are logged and reported as something went wrong. The progress dialog is
     * dismissed on every path.
     */
    @Override
    public void Success(String result) {
        try {
            JSONObject responseObject = new JSONObject(result);
            if (responseObject.getString("result").equals("1")) {
                responseObject.getString("category_id");
                responseObject.getString("category_name");
                responseObject.getString("title");
                String pdfLink = responseObject.getString("link");

                // A default Custom Tab with no extra options. The returned link is a relative path
                // appended to a fixed base address, e.g. a link of files/a.pdf opens under that
                // base's crm/ path.
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                        .build();
                customTabsIntent.launchUrl(adapter.context,
                        Uri.parse("http://course-portal.example/crm/" + pdfLink));
            } else if (responseObject.getString("result").equals("-1")) {
                adapter.displayMessage.displayToastShort(adapter.context, "Ebook is not pay by you.");
            } else if (responseObject.getString("result").equals("0")) {
                adapter.displayMessage.displayToastShort(adapter.context, "Ebook is not available.");
            } else {
                adapter.displayMessage.displayToastShort(adapter.context, "Something went wrong.");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            adapter.displayMessage.displayToastShort(adapter.context, "Something went wrong.");
        }
        adapter.progressDialog.dismiss();
    }

    @Override
    public void Error(String result) {
        // The request layer's error text is shown as it is.
        adapter.displayMessage.displayToastShort(adapter.context, result);
        adapter.progressDialog.dismiss();
    }
}
