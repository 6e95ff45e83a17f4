/*
 * Completion handler for building a short Firebase dynamic link to a course: on success it shares
 * the short link as plain text through a chooser, and on failure it shows a short toast. The task
 * result is cast to ShortDynamicLink, so this must only be attached to a task that produces one.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.cydanix.mishrajitechnical.activity.CourseDetailActivity;
import com.paytm.pgsdk.R;

public final class ShareLinkCompleteListener implements OnCompleteListener {

  public final CourseDetailActivity activity;

  public ShareLinkCompleteListener(CourseDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onComplete(Task task) {

    if (task.isSuccessful()) {
      Uri videoUrlLink = ((ShortDynamicLink) task.getResult()).getShortLink();
      ((ShortDynamicLink) task.getResult()).getPreviewLink();

      // share the course link through a chooser
      Intent intent = new Intent(android.content.Intent.ACTION_SEND);
      // The text joins the course title from courseModel with the app_name string, then after a
      // blank line a prompt with the link on the line below it.
      intent.putExtra(android.content.Intent.EXTRA_TEXT, "Video Course " + activity.courseModel.getTitle() + " in " +
          activity.getResources().getString(R.string.app_name) + "\n" + "\n" + "for view course tap on the link:" + "\n" + videoUrlLink);
      intent.putExtra(android.content.Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name) + " Video Course");
      intent.setType("text/plain");

      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      // createChooser makes the app picker appear each time instead of going straight to a default
      // app.
      activity.detailContext.startActivity(Intent.createChooser(intent, "Share using ..."));
    } else {
      Toast.makeText(activity.detailContext, "Something went wrong.", Toast.LENGTH_SHORT).show();
    }

  }

}
