/*
 * Timer callback that, for index 0, posts a HomeActivity's slider runnable onto that activity's
 * slider handler, so the slider work runs on the handler's thread instead of the timer thread.
 */
package app.listeners;

import com.cydanix.mishrajitechnical.activity.HomeActivity;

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

    }

  }

}
