/*
 * Runs the same contact flow as the ebook list, but for the home screen: it checks that the
 * WhatsApp package is installed, then opens the send link with the mob_no resource number and a
 * fixed message. Here the package manager and startActivity go through the activity's homeContext,
 * and the fallback snackbar attaches to rootLayout.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.activity.HomeActivity;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;

public final class HomeWhatsAppClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeWhatsAppClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity homeActivity = activity;
        PackageManager packageManager = homeActivity.homeContext.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that is
            // what routes control to the snackbar; its return value is not used.
            packageManager.getPackageInfo("com.whatsapp", 1);
            Intent intent = IntentFactory.create("android.intent.action.MAIN", "android.intent.action.VIEW", "com.whatsapp");
            intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=91" + homeActivity.getResources().getString(R.string.mob_no) + "&text=I'm interested in your course"));
            homeActivity.homeContext.startActivity(intent);
        } catch (PackageManager.NameNotFoundException e) {
            new DisplayMessage().displaySnackBarLong(homeActivity.rootLayout, "Whatsapp is not installed. Please install whatsapp");
        }
    }
}
