/*
 * Opens a WhatsApp chat from MockListActivity with the number in the mob_no string resource,
 * prefilled with a message of interest. It first asks PackageManager whether the WhatsApp package
 * is installed. If it is not, it shows a snackbar and stops.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.activity.MockListActivity;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;

public final class MockListWhatsappClickListener implements View.OnClickListener {
   public final MockListActivity activity;

   public MockListWhatsappClickListener(MockListActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      MockListActivity mockList = activity;
      PackageManager packageManager = mockList.activity.getPackageManager();

      try {
         // Only the thrown exception matters here; the returned package info is discarded.
         packageManager.getPackageInfo("com.whatsapp", 1);
      } catch (PackageManager.NameNotFoundException e) {
         (new DisplayMessage()).displaySnackBarLong(mockList.rootLayout, "Whatsapp is not installed. Please install whatsapp");
         return;
      }

      Intent intent = IntentFactory.create("android.intent.action.MAIN", "android.intent.action.VIEW", "com.whatsapp");
      StringBuilder url = new StringBuilder();
      url.append("https://api.whatsapp.com/send?phone=91");
      url.append(mockList.getResources().getString(R.string.mob_no));
      // The text is appended without URL encoding, so Uri.parse receives its spaces and apostrophe
      // as they are.
      url.append("&text=I'm interested in your course");
      intent.setData(Uri.parse(url.toString()));
      mockList.activity.startActivity(intent);
   }
}
