/*
 * Opens a WhatsApp chat from MockSubcategoryActivity, prefilled with a fixed interest message and
 * addressed to the number in the mob_no string resource. When the WhatsApp package is not
 * installed, a snackbar says so and nothing is launched.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.activity.MockSubcategoryActivity;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;

public final class WhatsappClickListener implements View.OnClickListener {
    public final MockSubcategoryActivity activity;

    public WhatsappClickListener(MockSubcategoryActivity passed){
        this.activity=passed;
    }

    @Override
    public final void onClick(View v) {
        final PackageManager packageManager=this.activity.activity.getPackageManager();
        try {
            // Used only as an installation check: getPackageInfo throws NameNotFoundException when
            // the package is absent.
            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
        } catch (final PackageManager.NameNotFoundException e) {
            new DisplayMessage().displaySnackBarLong(this.activity.rootLayout,"Whatsapp is not installed. Please install whatsapp");
            return;
        }
        final Intent intent = new Intent(Intent.ACTION_MAIN, null);
        // The action given to the constructor is replaced, so the intent views the chat URI,
        // limited to the WhatsApp package.
        intent.setAction(Intent.ACTION_VIEW);
        intent.setPackage("com.whatsapp");

        final String msg="I'm interested in your course";

        intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=91"+this.activity.getResources().getString(R.string.mob_no)+"&text=" + msg));
        this.activity.activity.startActivity(intent);
    }
}
