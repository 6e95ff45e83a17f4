/*
 * Opens a WhatsApp chat with the app's contact number and a preset message when the course list's
 * WhatsApp button is clicked. It first asks PackageManager whether WhatsApp is installed. If it is
 * not, a long snackbar on the activity's root layout asks the user to install it.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.activity.CourseListActivity;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;

public final class CourseListWhatsappListener implements android.view.View.OnClickListener {

    public final CourseListActivity activity;

    public CourseListWhatsappListener(CourseListActivity courseListActivity) {
        this.activity = courseListActivity;
    }

    @Override
    public final void onClick(View view) {
        CourseListActivity courseListActivity = this.activity;
        PackageManager packageManager = courseListActivity.listContext.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that
            // exception is the only installation test here; the returned info is ignored.
            packageManager.getPackageInfo("com.whatsapp", 1);
            Intent intent = IntentFactory.create("android.intent.action.MAIN", "android.intent.action.VIEW", "com.whatsapp");
            // The phone parameter joins 91 with the mob_no string resource, and the message text
            // is fixed.
            intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=91" + courseListActivity.getResources().getString(R.string.mob_no) + "&text=I'm interested in your course"));
            courseListActivity.listContext.startActivity(intent);
        } catch (PackageManager.NameNotFoundException e) {
            new DisplayMessage().displaySnackBarLong(courseListActivity.rootLayout, "Whatsapp is not installed. Please install whatsapp");
        }
    }
}
