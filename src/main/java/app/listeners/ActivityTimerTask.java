package app.listeners;

import com.cydanix.mishrajitechnical.activity.HomeActivity;
import com.paytm.pgsdk.easypay.actions.OtpHelper;

import java.util.TimerTask;

public final class ActivityTimerTask extends TimerTask {

  public final int index;
  public final Object target;

  public ActivityTimerTask(Object target, int index) {
    this.index = index;
    this.target = target;
  }

  @Override
  public void run() {

    switch (index) {
      case 0:
        ((HomeActivity) target).sliderHandler.post(((HomeActivity) target).sliderRunnable);
        break;

      default:
        ((OtpHelper) target).b.runOnUiThread(new ActivityRefreshRunnable(this, 25));

        try {
          if (((OtpHelper) target).j && (((OtpHelper) target).q != null)) {
            ((OtpHelper) target).b.unregisterReceiver(((OtpHelper) target).q);
            ((OtpHelper) target).j = false;
          }
        } catch (Exception e) {
          // ignored
        }
    }

  }

}
