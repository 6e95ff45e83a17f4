/*
 * Opens a WhatsApp chat with the app's contact number when the course detail contact button is
 * tapped. It first checks that the com.whatsapp package is installed and shows a snackbar instead
 * of launching when it is not.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.activity.CourseDetailActivity;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;

public final class CourseWhatsappClickListener implements View.OnClickListener {
  public final CourseDetailActivity activity;

  public CourseWhatsappClickListener(CourseDetailActivity instance) {
    this.activity = instance;
  }

  @Override
  public final void onClick(View v) {
      final CourseDetailActivity activity = this.activity;
      PackageManager packageManager = activity.detailContext.getPackageManager();
      try {
        // getPackageInfo throws NameNotFoundException for a missing package, and that exception is
        // the only check made here; the returned info is ignored.
        packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
      } catch (PackageManager.NameNotFoundException e) {
        new DisplayMessage().displaySnackBarLong(activity.rootLayout, "Whatsapp is not installed. Please install whatsapp");
        return;
      }
      Intent waIntent = IntentFactory.newIntent(Intent.ACTION_MAIN, Intent.ACTION_VIEW, "com.whatsapp");
      // The chat link puts the digits 91 in front of the number in R.string.mob_no and adds a
      // fixed interest message.
      waIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + "91" + activity.getResources().getString(R.string.mob_no) + "&text=" + "I'm interested in your course"));
      activity.detailContext.startActivity(waIntent);
  }
}
