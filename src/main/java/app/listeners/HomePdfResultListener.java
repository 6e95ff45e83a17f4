/*
 * Handles the PDF lookup response for HomeActivity. A "result" of "1" opens the returned link in a
 * Custom Tab, "0" shows a not-available toast, and any other value shows a generic toast. Error
 * shows the server message as a toast, and both methods dismiss the progress dialog.
 */
package app.listeners;

import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import com.cydanix.mishrajitechnical.activity.HomeActivity;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONException;
import org.json.JSONObject;

public final class HomePdfResultListener implements VolleyResultListner {
    public final HomeActivity activity;

    public HomePdfResultListener(final HomeActivity passed){
        this.activity=passed;
    }

    @Override
    public void Error(final String message) {
        this.activity.displayMessage.displayToastShort(this.activity.homeContext, message);
        this.activity.progressDialog.dismiss();
    }

    @Override
    public void Success(final String message) {
        try {
            final JSONObject object=new JSONObject(message);
            if(object.getString("result").equals("1")){
                // These three keys are read with getString, so a response lacking any of them
                // throws before the tab is opened.
                final String category_id=object.getString("category_id");
                final String category_name=object.getString("category_name");
                final String title=object.getString("title");
                final String link=object.getString("link");
                final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                final CustomTabsIntent customTabsIntent = builder.build();
                // The returned link is a relative path appended to a fixed base address.
                customTabsIntent.launchUrl(this.activity.homeContext, Uri.parse("http://learning-portal.example/crm/"+link));
            }
            else if(object.getString("result").equals("0")){
                this.activity.displayMessage.displayToastShort(this.activity.homeContext, "PDF is not available.");
            }
            else{
                this.activity.displayMessage.displayToastShort(this.activity.homeContext, "Something went wrong.");
            }
        }
        catch (final JSONException e) {
            e.printStackTrace();
        }
        // Also reached after a parse failure, which shows no toast.
        this.activity.progressDialog.dismiss();
    }
}
