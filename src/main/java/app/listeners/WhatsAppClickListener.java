/*
 * Opens a WhatsApp chat to the course contact number with a preset message. It first asks the
 * package manager for WhatsApp. If it is found, it builds a view intent aimed at that package with
 * a send URL; if not, it shows a snackbar asking the user to install WhatsApp.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.activity.CourseSubjectActivity;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;

public final class WhatsAppClickListener implements View.OnClickListener {
    public final CourseSubjectActivity activity;

    public WhatsAppClickListener(CourseSubjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CourseSubjectActivity courseSubjectActivity = activity;
        PackageManager packageManager = courseSubjectActivity.activity.getPackageManager();
        Intent whatsAppIntent;
        try {
            // getPackageInfo throws NameNotFoundException when WhatsApp is not installed, which
            // jumps straight to the catch. Nothing below it runs in that case.
            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            // IntentFactory gets the main and view actions plus the WhatsApp package name to build
            // the intent.
            whatsAppIntent = IntentFactory.createIntent(Intent.ACTION_MAIN, Intent.ACTION_VIEW, "com.whatsapp");
            StringBuilder sb = new StringBuilder();
            // The phone parameter is "91" followed by the mob_no string resource. The message text
            // is added after "&text=".
            sb.append("https://api.whatsapp.com/send?phone=91");
            sb.append(courseSubjectActivity.getResources().getString(R.string.mob_no));
            sb.append("&text=");
            sb.append("I'm interested in your course");
            whatsAppIntent.setData(Uri.parse(sb.toString()));
            courseSubjectActivity.activity.startActivity(whatsAppIntent);
        } catch (PackageManager.NameNotFoundException e) {
            DisplayMessage displayMessage = new DisplayMessage();
            displayMessage.displaySnackBarLong(activity.rootLayout, "Whatsapp is not installed. Please install whatsapp");
        }
    }
}
