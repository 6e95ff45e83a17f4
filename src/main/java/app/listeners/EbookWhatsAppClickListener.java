/*
 * When the ebook list's contact button is tapped, opens a WhatsApp chat with a fixed greeting to
 * the number in the mob_no string resource. It first asks the package manager for the app's
 * package. If that lookup fails, it shows a long snackbar on the screen's root layout instead of
 * launching anything.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.activity.EbookListActivity;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;

public final class EbookWhatsAppClickListener implements View.OnClickListener {
    public final EbookListActivity activity;

    public EbookWhatsAppClickListener(EbookListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EbookListActivity ebookListActivity = activity;
        PackageManager packageManager = ebookListActivity.activity.getPackageManager();
        try {
            packageManager.getPackageInfo("com.whatsapp", 1);
            Intent intent = IntentFactory.create("android.intent.action.MAIN", "android.intent.action.VIEW", "com.whatsapp");
            // The resource value is appended right after the fixed digits "91", so it must not
            // repeat them.
            intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=91" + ebookListActivity.getResources().getString(R.string.mob_no) + "&text=I'm interested in your course"));
            ebookListActivity.activity.startActivity(intent);
        } catch (PackageManager.NameNotFoundException e) {
            new DisplayMessage().displaySnackBarLong(ebookListActivity.rlRoot, "Whatsapp is not installed. Please install whatsapp");
        }
    }
}
