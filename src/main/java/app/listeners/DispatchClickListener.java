/*
 * Routes clicks from many unrelated screens through one switch: the action id picks a branch, and
 * that branch casts target to the type it expects, so a mismatched pair throws ClassCastException
 * on click. Most branches only call onBackPressed on the target activity. The others verify a
 * six-character OTP with Firebase, rerun or dismiss the splash check, return from a video player
 * to the home screen, or open course checkout from one of three course fragments with the same six
 * extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;


import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.cydanix.mishrajitechnical.activity.CourseCheckoutActivity;
import com.cydanix.mishrajitechnical.activity.HomeActivity;
import com.cydanix.mishrajitechnical.activity.NotificationNewActivity;
import com.cydanix.mishrajitechnical.activity.OtpVerificationActivity;
import com.cydanix.mishrajitechnical.activity.PdfCategoryActivity;
import com.cydanix.mishrajitechnical.activity.PdfListActivity;
import com.cydanix.mishrajitechnical.activity.PdfSubcategoryActivity;
import com.cydanix.mishrajitechnical.activity.PostCategoryActivity;
import com.cydanix.mishrajitechnical.activity.PostListActivity;
import com.cydanix.mishrajitechnical.activity.PostSubcategoryActivity;
import com.cydanix.mishrajitechnical.activity.QuizCategoryActivity;
import com.cydanix.mishrajitechnical.activity.QuizListActivity;
import com.cydanix.mishrajitechnical.activity.QuizSubcategoryActivity;
import com.cydanix.mishrajitechnical.activity.SingleCategoryActivity;
import com.cydanix.mishrajitechnical.activity.SplashActivity;
import com.cydanix.mishrajitechnical.activity.VideoCategoryActivity;
import com.cydanix.mishrajitechnical.activity.VideoListActivity;
import com.cydanix.mishrajitechnical.activity.VideoPlayerActivity;
import com.cydanix.mishrajitechnical.activity.VideoSubcategoryActivity;
import com.cydanix.mishrajitechnical.activity.YoutubePlayerEmbedActivity;
import com.cydanix.mishrajitechnical.fragment.CourseMockFragment;
import com.cydanix.mishrajitechnical.fragment.CoursePdfFragment;
import com.cydanix.mishrajitechnical.fragment.CourseVideoFragment;

/**
 * Click listener shared by several screens: the action id selects the handler
 * and the target is the screen or helper object that handler acts on.
 */
public final class DispatchClickListener implements View.OnClickListener {

    /**
     * Picks the case in onClick. Any value other than 0 to 21 does nothing.
     */
    public final int actionId;
    /**
     * Declared as Object so one class can serve every screen; the caller must pass the type that
     * the branch chosen by actionId casts to.
     */
    public final Object target;

    /**
     * Both values are final, so a listener's behaviour is fixed once it is built.
     */
    public DispatchClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (actionId) {
                case 0:
                    ((NotificationNewActivity) target).onBackPressed();
                    return;
                case 1:
                    {
                        OtpVerificationActivity otpActivity = (OtpVerificationActivity) target;
                        // The typed code is stored on the activity before the length check, so it
                        // is kept even when rejected.
                        otpActivity.verificationCode = otpActivity.otpEditText.getText().toString();
                                // Only a code of exactly six characters goes to Firebase; any
                                // other length, including empty, puts an error on the field and
                                // focuses it.
                                if(otpActivity.verificationCode.length() == 6){
                                    // otpCode from the activity is passed as the verification id
                                    // and the typed text as the SMS code, the two arguments
                                    // getCredential takes.
                                    PhoneAuthCredential credential = PhoneAuthProvider.getCredential(otpActivity.otpCode, otpActivity.verificationCode);
                                    // Passing the activity ties the completion callback to its
                                    // lifecycle; OtpVerifyResultListener handles the sign-in
                                    // result.
                                    otpActivity.firebaseAuth.signInWithCredential(credential)
                                            .addOnCompleteListener(otpActivity, new OtpVerifyResultListener(otpActivity));
                                } else {
                                    otpActivity.otpEditText.setError("Enter 6 digit OTP");
                                    otpActivity.otpEditText.requestFocus();
                                }
                    }
                    return;
                case 2:
                    ((PdfCategoryActivity) target).onBackPressed();
                    return;
                case 3:
                    ((PdfListActivity) target).onBackPressed();
                    return;
                case 4:
                    ((PdfSubcategoryActivity) target).onBackPressed();
                    return;
                case 5:
                    ((PostCategoryActivity) target).onBackPressed();
                    return;
                case 6:
                    ((PostListActivity) target).onBackPressed();
                    return;
                case 7:
                    ((PostSubcategoryActivity) target).onBackPressed();
                    return;
                case 8:
                    ((QuizCategoryActivity) target).onBackPressed();
                    return;
                case 9:
                    ((QuizListActivity) target).onBackPressed();
                    return;
                case 10:
                    ((QuizSubcategoryActivity) target).onBackPressed();
                    return;
                case 11:
                    ((SingleCategoryActivity) target).onBackPressed();
                    return;
                case 12:
                    // Here the target is a SplashResponseListener, not the splash activity. The check runs
                    // on the activity that listener holds.
                    SplashActivity.checkUser(((SplashResponseListener) target).activity);
                    return;
                case 13:
                    {
                        SplashActivity splashActivity = (SplashActivity) target;
                        // Acts only while the dialog is visible; after cancelling it,
                        // finishAffinity closes the splash and the activities below it in the task
                        // that share its affinity.
                        if (splashActivity.dialog.isShowing()) {
                                        splashActivity.dialog.cancel();
                                        splashActivity.finishAffinity();
                                    }
                    }
                    return;
                case 14:
                    ((VideoCategoryActivity) target).onBackPressed();
                    return;
                case 15:
                    ((VideoListActivity) target).onBackPressed();
                    return;
                case 16:
                    {
                        VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) target;
                        // Builds the home intent from the player's activity field and tags it with
                        // from=video.
                        Intent intent = new Intent(videoPlayerActivity.activity, HomeActivity.class);
                                intent.putExtra("from","video");
                                // finish runs before startActivity, but the player is destroyed
                                // only after this callback returns, so the launch still goes ahead
                                // and the player is not left on the back stack.
                                videoPlayerActivity.finish();
                                videoPlayerActivity.startActivity(intent);
                    }
                    return;
                case 17:
                    ((VideoSubcategoryActivity) target).onBackPressed();
                    return;
                case 18:
                    {
                        YoutubePlayerEmbedActivity youtubeActivity = (YoutubePlayerEmbedActivity) target;
                        // Same return-to-home flow as case 16, for the embedded YouTube player.
                        Intent intent = new Intent(youtubeActivity.activity, HomeActivity.class);
                                intent.putExtra("from","video");
                                youtubeActivity.finish();
                                youtubeActivity.startActivity(intent);
                    }
                    return;
                case 19:
                    {
                        CourseMockFragment fragment = (CourseMockFragment) target;
                        // All three course fragments send the same six extras to checkout;
                        // validityAlt goes under the key validity1.
                        Intent intent = new Intent(fragment.context, CourseCheckoutActivity.class);
                        intent.putExtra("course_id",fragment.courseId);
                        intent.putExtra("course_name",fragment.courseName);
                        intent.putExtra("amount",fragment.amount);
                        intent.putExtra("show_amount",fragment.showAmount);
                        intent.putExtra("validity",fragment.validity);
                        intent.putExtra("validity1",fragment.validityAlt);
                        // Started through the fragment, so the launch goes through its host
                        // activity.
                        fragment.startActivity(intent);
                    }
                    return;
                case 20:
                    {
                        CoursePdfFragment fragment = (CoursePdfFragment) target;
                        Intent intent = new Intent(fragment.context, CourseCheckoutActivity.class);
                        // Same extras as case 19, read from the PDF fragment.
                        intent.putExtra("course_id",fragment.courseId);
                        intent.putExtra("course_name",fragment.courseName);
                        intent.putExtra("amount",fragment.amount);
                        intent.putExtra("show_amount",fragment.showAmount);
                        intent.putExtra("validity",fragment.validity);
                        intent.putExtra("validity1",fragment.validityAlt);
                        fragment.startActivity(intent);
                    }
                    return;
                case 21:
                    {
                        CourseVideoFragment fragment = (CourseVideoFragment) target;
                        Intent intent = new Intent(fragment.context, CourseCheckoutActivity.class);
                        // Same extras as case 19, read from the video fragment.
                        intent.putExtra("course_id",fragment.courseId);
                        intent.putExtra("course_name",fragment.courseName);
                        intent.putExtra("amount",fragment.amount);
                        intent.putExtra("show_amount",fragment.showAmount);
                        intent.putExtra("validity",fragment.validity);
                        intent.putExtra("validity1",fragment.validityAlt);
                        fragment.startActivity(intent);
                    }
                    return;
        }
    }
}
