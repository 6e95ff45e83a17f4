/*
 * Opens a WhatsApp chat with the app's contact number and a fixed message when clicked on the
 * course subject screen; it first looks up the WhatsApp package and, if that fails, shows a long
 * snackbar on the root layout asking the user to install it and returns without launching.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.activity.CourseSubjectDataActivity;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;

public final class CourseSubjectWhatsappClickListener implements View.OnClickListener {
    public final CourseSubjectDataActivity activity;
    public CourseSubjectWhatsappClickListener(CourseSubjectDataActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // The activity's own activity field supplies the package manager here and starts the chat
        // below.
        PackageManager pm=activity.activity.getPackageManager();
                try {
                    pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                } catch (PackageManager.NameNotFoundException e) {
                    // Returning here means no intent is built when the package is missing.
                    new DisplayMessage().displaySnackBarLong(activity.rootLayout,"Whatsapp is not installed. Please install whatsapp");
                    return;
                }

                Intent waIntent = new Intent(Intent.ACTION_MAIN, null);
                waIntent.setAction(Intent.ACTION_VIEW);
                // Setting the package sends the view intent straight to WhatsApp instead of a
                // browser or chooser.
                waIntent.setPackage("com.whatsapp");
                String text = "I'm interested in your course";
                // The country code 91 is prefixed to the number held in the string resource.
                String toNumber = "91"+activity.getResources().getString(R.string.mob_no);
                waIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + toNumber + "&text=" + text));
                activity.activity.startActivity(waIntent);
    }
}
