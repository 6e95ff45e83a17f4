/*
 * When a view on the ebook subcategory screen is tapped, this opens a WhatsApp chat to the app's
 * configured number with a preset message. It first checks that the WhatsApp package is installed;
 * if it is not, it shows a snackbar and stops.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.activity.EbookSubcategoryActivity;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;

public final class EbookWhatsappClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        PackageManager packageManager = activity.activity.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent. Only the
            // exception matters here; the returned info is ignored.
            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            new DisplayMessage().displaySnackBarLong(activity.rootLayout, "Whatsapp is not installed. Please install whatsapp");
            return;
        }
        Intent intent = IntentFactory.createIntent(Intent.ACTION_MAIN, Intent.ACTION_VIEW, "com.whatsapp");
        // The phone parameter is the literal 91 followed by the mob_no string resource, and the
        // text parameter carries the fixed greeting.
        intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=91" + activity.getResources().getString(R.string.mob_no) + "&text=I'm interested in your course"));
        activity.activity.startActivity(intent);
    }

    public EbookWhatsappClickListener(EbookSubcategoryActivity activity) {
        this.activity = activity;
    }

    public final EbookSubcategoryActivity activity;
}
