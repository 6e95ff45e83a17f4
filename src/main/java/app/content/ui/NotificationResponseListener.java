/*
 * Handles the server reply for an ebook notification. On result "1" it opens the returned link,
 * appended to the fixed base address, in a Custom Tab. "-1" and "0" show their own toasts, and any
 * other value shows a generic one. Error shows the message instead, and both callbacks dismiss the
 * adapter's progress dialog.
 */
package app.content.ui;

import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import com.cydanix.mishrajitechnical.adapter.NotificationNewAdapter;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONException;
import org.json.JSONObject;

public final class NotificationResponseListener implements VolleyResultListner {
  public final NotificationNewAdapter adapter;

  public NotificationResponseListener(NotificationNewAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final void Error(String s) {
    final NotificationNewAdapter adapter2 = this.adapter;
		adapter2.displayMessage.displayToastShort(adapter2.context, s);
		adapter2.progressDialog.dismiss();
  }

  @Override
  public final void Success(String responseBody) {
    NotificationNewAdapter adapter2 = adapter;
		try {
			JSONObject jsonObject = new JSONObject(responseBody);
			if (jsonObject.getString("result").equals("1")) {
				/**************Grt All elements*******************/
				String category_id = jsonObject.getString("category_id");

				String category_name = jsonObject.getString("category_name");
				String title = jsonObject.getString("title");
				// A missing title or link key throws JSONException, which is only printed, so no
				// tab opens and no toast appears.
				String link = jsonObject.getString("link");
				CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
				customTabsIntent.launchUrl(adapter2.context, Uri.parse("http://content-host.example/crm/" +link));

			} else if (jsonObject.getString("result").equals("-1")) {
				adapter2.displayMessage.displayToastShort(adapter2.context, "Ebook is not pay by you.");
			} else if (jsonObject.getString("result").equals("0")) {
				adapter2.displayMessage.displayToastShort(adapter2.context, "Ebook is not available.");
			} else {
				adapter2.displayMessage.displayToastShort(adapter2.context, "Something went wrong.");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Reached after the try whether parsing succeeded or not, so the dialog closes even on
		// malformed JSON.
		adapter2.progressDialog.dismiss();
  }
}
