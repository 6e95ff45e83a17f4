/*
 * Opens a chat in the WhatsApp app from the audio checkout screen, addressed to the number in the
 * mob_no string resource with a fixed message. It first checks that the app's package is
 * installed; if not, it shows a long snackbar on the activity's root layout and returns without
 * starting anything.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.activity.AudioCatCheckoutActivity;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;

public final class AudioCatWhatsappListener implements View.OnClickListener {

    public final AudioCatCheckoutActivity activity;

    public AudioCatWhatsappListener(AudioCatCheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PackageManager pm = activity.context.getPackageManager();
        try {
            // The lookup's result is unused; only whether it throws NameNotFoundException matters.
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            new DisplayMessage().displaySnackBarLong(activity.rootLayout, "Whatsapp is not installed. Please install whatsapp");
            return;
        }
        // The action is replaced by ACTION_VIEW on the next line, and setPackage limits resolution
        // to WhatsApp.
        Intent sendIntent = new Intent(Intent.ACTION_MAIN, null);
        sendIntent.setAction(Intent.ACTION_VIEW);
        sendIntent.setPackage("com.whatsapp");
        // The resource string is appended right after the fixed 91 prefix, with no separator.
        sendIntent.setData(Uri.parse("https://api.whatsapp." + "com/send?phone=91" + activity.getResources().getString(R.string.mob_no) + "&text=I'm interested in your course"));
        activity.context.startActivity(sendIntent);
    }
}
