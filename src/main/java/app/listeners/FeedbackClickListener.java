/*
 * Serves three kinds of click in FeedbackActivity, picked by the mode given at construction. Mode
 * 0 goes back, mode 1 validates and submits the feedback form, and any other value opens the app's
 * Play Store page. Submission copies the trimmed inputs into the activity's pending fields. It
 * then checks name, mobile, email and message in that order and stops at the first failure,
 * marking an error on that field. The request is sent only when every check passes, and its reply
 * is routed through a CallbackDispatcher.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.dispatch.CallbackDispatcher;
import app.util.ParamMaps;
import com.cydanix.mishrajitechnical.activity.FeedbackActivity;
import com.cydanix.mishrajitechnical.utils.HideKeyboard;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import java.util.HashMap;

public final class FeedbackClickListener implements View.OnClickListener {
   /**
    * Selects the branch taken in onClick; it is fixed for the listener's lifetime.
    */
   public final int mode;
   public final FeedbackActivity activity;

   public FeedbackClickListener(FeedbackActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      FeedbackActivity feedback = activity;
      switch (mode) {
         case 0:
            feedback.onBackPressed();
            break;
         case 1:
            new HideKeyboard(feedback);
            // The trimmed values are stored on the activity before validation, so they are updated
            // even when a later check fails.
            feedback.pendingName = feedback.nameInput.getText().toString().trim();
            feedback.pendingEmail = feedback.emailInput.getText().toString().trim();
            feedback.pendingMobile = feedback.mobileInput.getText().toString().trim();
            feedback.pendingFeedback = feedback.feedbackInput.getText().toString().trim();
            // The name must be non-empty, at most 25 characters and match namePattern. A
            // 26-character name fails here, and the other fields are then not checked.
            if (!feedback.pendingName.isEmpty() && feedback.pendingName.length() <= 25 && feedback.pendingName.matches(feedback.namePattern)) {
               // The mobile number must be exactly 10 characters and match mobilePattern. An empty
               // value already fails the length test.
               if (feedback.pendingMobile.length() == 10 && feedback.pendingMobile.matches(feedback.mobilePattern)) {
                  // The email must be non-empty, at most 50 characters and match emailPattern.
                  if (!feedback.pendingEmail.isEmpty() && feedback.pendingEmail.length() <= 50 && feedback.pendingEmail.matches(feedback.emailPattern)) {
                     if (!feedback.pendingFeedback.isEmpty()) {
                        // The progress dialog shows while the four trimmed fields are sent.
                        // The response goes to a CallbackDispatcher built with this activity and
                        // code 20.
                        HashMap params = ParamMaps.create(feedback.progressDialog);
                        params.put("name", feedback.pendingName);
                        params.put("email", feedback.pendingEmail);
                        params.put("mobile_no", feedback.pendingMobile);
                        params.put("feedback", feedback.pendingFeedback);
                        CallbackDispatcher callback = new CallbackDispatcher(feedback, 20);
                        (new VolleyApi(feedback.activity, "https://api.coaching.example/crm/mobileapp11/saveFeedback", params, callback)).getResponse();
                     } else {
                        // Unlike the other three checks, this error does not move focus to the
                        // field.
                        feedback.feedbackInput.setError("Write Your Message");
                     }
                  } else {
                     feedback.emailInput.setError("Enter Valid Email ID");
                     feedback.emailInput.requestFocus();
                  }
               } else {
                  feedback.mobileInput.setError("Enter Valid Mobile Number");
                  feedback.mobileInput.requestFocus();
               }
            } else {
               feedback.nameInput.setError("Enter Your Name");
               feedback.nameInput.requestFocus();
            }
            break;
         default:
            // The store details link is built from this app's package name and opened with a VIEW
            // intent.
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + feedback.getPackageName());
            Intent intent = new Intent("android.intent.action.VIEW", uri);

            try {
               feedback.startActivity(intent);
            } catch (ActivityNotFoundException e) {
               // When no activity can handle the intent, a short toast (duration 0) is shown
               // instead of letting the exception escape.
               Toast.makeText(feedback.activity, "App is not found on play store.", 0).show();
            }
      }

   }
}
