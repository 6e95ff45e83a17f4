/*
 * A countdown timer that fires once per second and does one job per screen, chosen by kind. Kinds
 * 0 to 7 do nothing while running and act only at the end: even kinds dismiss a coupon dialog on a
 * checkout screen, odd kinds hide the celebration image on a thank-you screen. Any other kind
 * drives the quiz clock: each tick stores the remaining millis on the quiz screen and shows them
 * as hh:mm:ss, and the end zeroes both and shows the time-over dialog. The activity passed in must
 * be the class its kind expects, because each branch casts it.
 */
package app.listeners;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;

import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.activity.AudioCatCheckoutActivity;
import com.cydanix.mishrajitechnical.activity.AudioCatOrderThankActivity;
import com.cydanix.mishrajitechnical.activity.CourseCheckoutActivity;
import com.cydanix.mishrajitechnical.activity.CourseOrderThankActivity;
import com.cydanix.mishrajitechnical.activity.EbookCheckoutActivity;
import com.cydanix.mishrajitechnical.activity.EbookOrderThankActivity;
import com.cydanix.mishrajitechnical.activity.MockCatCheckoutActivity;
import com.cydanix.mishrajitechnical.activity.MockCatOrderThankActivity;
import com.cydanix.mishrajitechnical.activity.QuizQuestionActivity;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class ActivityCountDownTimer extends CountDownTimer {

    public final int kind;
    public final BaseActivity activity;

    public ActivityCountDownTimer(BaseActivity activity, long millisInFuture, int kind) {
        // The 1000 ms interval makes onTick run about once a second, so the quiz label changes
        // once per second.
        super(millisInFuture, 1000);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        // The cast in each case throws ClassCastException if the activity does not match the kind,
        // for example kind 2 with anything other than CourseCheckoutActivity.
        switch (kind) {
            case 0:
                ((AudioCatCheckoutActivity) activity).couponDialog.dismiss();
                break;
            case 1:
                ((AudioCatOrderThankActivity) activity).celebrationImage.setVisibility(View.GONE);
                break;
            case 2:
                ((CourseCheckoutActivity) activity).couponDialog.dismiss();
                break;
            case 3:
                ((CourseOrderThankActivity) activity).celebrationImage.setVisibility(View.GONE);
                break;
            case 4:
                ((EbookCheckoutActivity) activity).appliedCouponDialog.dismiss();
                break;
            case 5:
                ((EbookOrderThankActivity) activity).celebrationImage.setVisibility(View.GONE);
                break;
            case 6:
                ((MockCatCheckoutActivity) activity).appliedCouponDialog.dismiss();
                break;
            case 7:
                ((MockCatOrderThankActivity) activity).celebrationImage.setVisibility(View.GONE);
                break;
            default:
                QuizQuestionActivity quizQuestionActivity = (QuizQuestionActivity) activity;
                // The last tick is usually a little above zero, so the value and the label are set
                // to zero here to make the end state exact.
                quizQuestionActivity.remainingTimeMillis = 0;
                quizQuestionActivity.leftTimeText.setText("00:00:00");
                Dialog dialog = quizQuestionActivity.submitDialog;
                // The submit dialog may never have been created, so it is dismissed only when it
                // exists and is showing, before the time-over dialog opens.
                if (dialog != null && dialog.isShowing()) {
                    quizQuestionActivity.submitDialog.dismiss();
                }
                quizQuestionActivity.showTimeOverDialog();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Kinds 0 to 7 only need the finish event, so their ticks are ignored.
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                break;
            default:
                QuizQuestionActivity quizQuestionActivity = (QuizQuestionActivity) activity;
                quizQuestionActivity.remainingTimeMillis = millisUntilFinished;
                // Each field takes the total minus the whole larger units. For 3,725,000 ms: 1
                // hour; 62 minus 60 gives 2 minutes; 3725 minus 3720 gives 5 seconds; the label is
                // "01:02:05". Locale.ENGLISH keeps the digits ASCII on any device.
                quizQuestionActivity.leftTimeText.setText(String.format(Locale.ENGLISH, "%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
        }
    }
}
