/*
 * Opens a WhatsApp chat from the ebook description screen with a preset number and message. It
 * first checks that the WhatsApp package is installed. If it is not, a snackbar on rlRoot is shown
 * and nothing is launched.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.activity.EbookCategoryDescriptionActivity;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;

public final class EbookWhatsappClickListener2 implements View.OnClickListener {

    private final EbookCategoryDescriptionActivity activity;

    public EbookWhatsappClickListener2(EbookCategoryDescriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PackageManager packageManager = activity.activity.getPackageManager();
        try {
            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            DisplayMessage displayMessage = new DisplayMessage();
            displayMessage.displaySnackBarLong(activity.rlRoot, "Whatsapp is not installed. Please install whatsapp");
            return;
        }
        // The intent starts as ACTION_MAIN but is switched to ACTION_VIEW and limited to the
        // WhatsApp package, so the send URL resolves only to that app.
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.setAction(Intent.ACTION_VIEW);
        i.setPackage("com.whatsapp");
        // The phone part is the fixed prefix "91" followed by the R.string.mob_no resource.
        String url = "https://api.whatsapp.com/send?phone=" + "91" + activity.getResources().getString(R.string.mob_no) + "&text=" + "I'm interested in your course";
        i.setData(Uri.parse(url));
        activity.activity.startActivity(i);
    }
}
