/*
 * Hides the celebration image on one of four checkout activities when a dialog is dismissed. The
 * mode decides which checkout type the stored BaseActivity is cast to.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.activity.AudioCatCheckoutActivity;
import com.cydanix.mishrajitechnical.activity.CourseCheckoutActivity;
import com.cydanix.mishrajitechnical.activity.EbookCheckoutActivity;
import com.cydanix.mishrajitechnical.activity.MockCatCheckoutActivity;

public final class BaseActivityDismissListener implements DialogInterface.OnDismissListener {
    public final int mode;

    public final BaseActivity activity;

    public BaseActivityDismissListener(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        int mode = this.mode;
        BaseActivity activity = this.activity;
        // The mode must match the activity's real class, or the cast throws ClassCastException: 0
        // for audio, 1 for course, 2 for ebook, and any other value for mock checkout.
        switch (mode) {
            case 0:
                ((AudioCatCheckoutActivity) activity).celebrationImage.setVisibility(View.GONE);
                break;
            case 1:
                ((CourseCheckoutActivity) activity).celebrationImage.setVisibility(View.GONE);
                break;
            case 2:
                ((EbookCheckoutActivity) activity).celebrationImage.setVisibility(View.GONE);
                break;
            default:
                ((MockCatCheckoutActivity) activity).celebrationImage.setVisibility(View.GONE);
                break;
        }
    }
}
