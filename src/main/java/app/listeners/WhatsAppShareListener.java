/*
 * Opens a WhatsApp chat with the app's contact number and a fixed course-enquiry message, first
 * checking that the app is installed on the device.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.activity.MockCatCheckoutActivity;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;

public final class WhatsAppShareListener implements View.OnClickListener {
    public final MockCatCheckoutActivity activity;

    public WhatsAppShareListener(MockCatCheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MockCatCheckoutActivity activity = this.activity;
        PackageManager pm = activity.context.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent; the snackbar
            // then explains this and no intent is sent.
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            DisplayMessage displayMessage = new DisplayMessage();
            displayMessage.displaySnackBarLong(activity.rootLayout, "Whatsapp is not installed. Please install whatsapp");
            return;
        }
        Intent whatsAppIntent = IntentFactory.createIntent(Intent.ACTION_MAIN, Intent.ACTION_VIEW, "com.whatsapp");
        // The phone number is "91" followed by the mob_no string resource, and the text query is
        // the fixed interest message.
        whatsAppIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone=91" + activity.getResources().getString(R.string.mob_no) + "&text=" + "I'm interested in your course"));
        activity.context.startActivity(whatsAppIntent);
    }
}
