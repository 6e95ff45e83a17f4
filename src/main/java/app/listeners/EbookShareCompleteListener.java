/*
 * Receives the result of a Firebase short dynamic link request for an ebook category. When it
 * succeeds, it opens the system share chooser with a message that embeds the short link; a failed
 * task only shows a toast.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.cydanix.mishrajitechnical.activity.EbookCategoryDescriptionActivity;
import com.paytm.pgsdk.R;

public final class EbookShareCompleteListener implements OnCompleteListener {
  public final EbookCategoryDescriptionActivity activity;

  public EbookShareCompleteListener(EbookCategoryDescriptionActivity instance) {
    this.activity = instance;
  }

  @Override
  public final void onComplete(Task task) {
      if (task.isSuccessful()) {
          EbookCategoryDescriptionActivity activity = this.activity;
          // Short link created
          Uri shortLink = ((ShortDynamicLink)task.getResult()).getShortLink();
          ((ShortDynamicLink)task.getResult()).getPreviewLink();
          Intent shareIntent = new Intent(Intent.ACTION_SEND);
          // The message joins the category name from this screen's intent, the app name string and
          // the short link, with blank lines between parts.
          shareIntent.putExtra(Intent.EXTRA_TEXT, "Best E-Book " + activity.getIntent().getStringExtra("category") + " in " + activity.getResources().getString(R.string.app_name) + "\n\n" + "for view e-book tap on the link:\n" + shortLink);
          shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name) + " " + "Best E-Book");
          shareIntent.setType("text/plain");
          shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
          activity.activity.startActivity(Intent.createChooser(shareIntent, "Share using ..."));
      } else {
        // Nothing is retried here; the user has to tap share again.
        Toast.makeText(activity.activity, "Something went wrong.", Toast.LENGTH_SHORT).show();
      }
  }
}
