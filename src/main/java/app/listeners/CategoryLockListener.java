/*
 * Opens a WhatsApp chat with the mob_no number when the bound view is clicked in
 * AudioCategoryDetailActivity, or shows a snackbar when the app is absent.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.activity.AudioCategoryDetailActivity;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;

public final class CategoryLockListener implements View.OnClickListener {

    public final AudioCategoryDetailActivity activity;

    public CategoryLockListener(AudioCategoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The package manager and startActivity go through the activity's activity field, while
        // the string resource is read from the outer activity itself.
        PackageManager pm = activity.activity.getPackageManager();
        try {
            // Used only to detect the package; NameNotFoundException jumps to the snackbar branch
            // without building the intent.
            pm.getPackageInfo("com.whatsapp",
                    PackageManager.GET_ACTIVITIES);

            Intent waIntent = IntentFactory.createIntent(Intent.ACTION_MAIN,
                    Intent.ACTION_VIEW, "com.whatsapp");
            waIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone=91" + activity.getResources().getString(R.string.mob_no) +
                    "&text=I'm interested in your course"));
            activity.activity.startActivity(waIntent);
        } catch (PackageManager.NameNotFoundException e1) {
            new DisplayMessage().displaySnackBarLong(activity.rootLayout, "Whatsapp is not installed. Please install whatsapp");
        }
    }
}
