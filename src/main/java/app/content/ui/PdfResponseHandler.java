/*
 * Handles the server reply to a PDF request from the slider. When result is "1" it opens the
 * returned relative link, appended to a fixed base address, in a Custom Tab; "0" and any other
 * code each show a toast. Unlike the ebook handler it has no "-1" case and shows no toast when the
 * body can't be parsed. Both callbacks end by closing the adapter's progress dialog.
 */
package app.content.ui;

import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import com.cydanix.mishrajitechnical.adapter.SliderAdapter;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the API response for PDF section clicks.
 */
public final class PdfResponseHandler implements VolleyResultListner {

    public final SliderAdapter adapter;

    public PdfResponseHandler(SliderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void Success(String result) {
        try {
            JSONObject responseObject = new JSONObject(result);
            if (responseObject.getString("result").equals("1")) {
                responseObject.getString("category_id");
                responseObject.getString("category_name");
                responseObject.getString("title");
                String pdfLink = responseObject.getString("link");

                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                        .build();
                customTabsIntent.launchUrl(adapter.context,
                        Uri.parse("http://course-portal.example/crm/" + pdfLink));
            } else if (responseObject.getString("result").equals("0")) {
                adapter.displayMessage.displayToastShort(adapter.context, "PDF is not available.");
            } else {
                adapter.displayMessage.displayToastShort(adapter.context, "Something went wrong.");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        adapter.progressDialog.dismiss();
    }

    @Override
    public void Error(String result) {
        adapter.displayMessage.displayToastShort(adapter.context, result);
        adapter.progressDialog.dismiss();
    }
}
