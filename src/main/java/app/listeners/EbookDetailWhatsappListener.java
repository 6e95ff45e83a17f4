/*
 * Opens a WhatsApp chat with the app's contact number from the ebook detail screen. It first
 * checks through PackageManager that WhatsApp is installed. When it is missing, a long snackbar on
 * the rlRoot layout asks the user to install it, and nothing else happens.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.activity.EbookDetailActivity;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;

public final class EbookDetailWhatsappListener implements android.view.View.OnClickListener {

    public final EbookDetailActivity activity;

    public EbookDetailWhatsappListener(EbookDetailActivity ebookDetailActivity) {
        this.activity = ebookDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        EbookDetailActivity ebookDetailActivity = this.activity;
        PackageManager packageManager = ebookDetailActivity.activity.getPackageManager();
        try {
            // Installation is detected only by whether getPackageInfo throws
            // NameNotFoundException; its return value is not used.
            packageManager.getPackageInfo("com.whatsapp", 1);
            Intent intent = IntentFactory.create("android.intent.action.MAIN", "android.intent.action.VIEW", "com.whatsapp");
            // The phone parameter is 91 followed by the mob_no string resource, plus a fixed
            // message text.
            intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=91" + ebookDetailActivity.getResources().getString(R.string.mob_no) + "&text=I'm interested in your course"));
            ebookDetailActivity.activity.startActivity(intent);
        } catch (PackageManager.NameNotFoundException e) {
            new DisplayMessage().displaySnackBarLong(ebookDetailActivity.rlRoot, "Whatsapp is not installed. Please install whatsapp");
        }
    }
}
