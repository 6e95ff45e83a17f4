/*
 * Opens a WhatsApp chat with the app's contact number and a preset message from the ebook checkout
 * screen. It starts the chat only after PackageManager confirms WhatsApp is installed. Otherwise
 * it shows a long snackbar on the checkout screen's root layout asking the user to install it.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.activity.EbookCheckoutActivity;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;

public final class EbookCheckoutWhatsappListener implements android.view.View.OnClickListener {

    public final EbookCheckoutActivity activity;

    public EbookCheckoutWhatsappListener(EbookCheckoutActivity ebookCheckoutActivity) {
        this.activity = ebookCheckoutActivity;
    }

    @Override
    public final void onClick(View view) {
        EbookCheckoutActivity ebookCheckoutActivity = this.activity;
        PackageManager packageManager = ebookCheckoutActivity.activity.getPackageManager();
        try {
            // A missing package makes getPackageInfo throw NameNotFoundException, which skips the
            // launch and lands in the catch below.
            packageManager.getPackageInfo("com.whatsapp", 1);
            Intent intent = IntentFactory.create("android.intent.action.MAIN", "android.intent.action.VIEW", "com.whatsapp");
            // The phone number is 91 followed by the mob_no string resource; the message is the
            // same fixed course-interest text used on the other screens.
            intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=91" + ebookCheckoutActivity.getResources().getString(R.string.mob_no) + "&text=I'm interested in your course"));
            ebookCheckoutActivity.activity.startActivity(intent);
        } catch (PackageManager.NameNotFoundException e) {
            new DisplayMessage().displaySnackBarLong(ebookCheckoutActivity.rootLayout, "Whatsapp is not installed. Please install whatsapp");
        }
    }
}
