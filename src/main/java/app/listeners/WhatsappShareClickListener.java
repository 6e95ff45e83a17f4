/*
 * Opens a WhatsApp chat with a prefilled message when the view is clicked. It first checks that
 * the WhatsApp package is installed, and if not it shows a snackbar on the activity's root layout
 * and stops.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.activity.CourseCategoryActivity;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;

public final class WhatsappShareClickListener implements View.OnClickListener {
    public final CourseCategoryActivity activity;

    public WhatsappShareClickListener(CourseCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PackageManager packageManager = activity.activityContext.getPackageManager();
        Intent waIntent;

        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed. That
            // case ends the click after showing the message, so no intent is started.
            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            new DisplayMessage().displaySnackBarLong(activity.rootLayout,
                    "Whatsapp is not installed. Please install whatsapp");
            return;
        }

        // The intent is built by IntentFactory.createIntent with the MAIN and VIEW actions and the
        // WhatsApp package name.
        waIntent = IntentFactory.createIntent("android.intent.action.MAIN",Intent.ACTION_VIEW, "com.whatsapp");
        // The phone number is the digits 91 followed by the mob_no string resource, and the
        // message text is added as a fixed query parameter.
        waIntent.setData(
                Uri.parse(
                    "https://api.whatsapp.com/send?phone=91" + activity.getResources()
                            .getString(R.string.mob_no) + "&text=" + "I'm interested in your course"
                )
        );
        activity.activityContext.startActivity(waIntent);
    }
}
