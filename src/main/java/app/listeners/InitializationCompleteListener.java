/*
 * Receives the Mobile Ads initialization callback. onInitializationComplete ignores the status,
 * and the constructor stores value and discards mode.
 */
package app.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitializationCompleteListener implements OnInitializationCompleteListener {
   public final Object value;

   public InitializationCompleteListener(Object value, int mode) {
      this.value = value;
   }

   @Override
   public final void onInitializationComplete(InitializationStatus status) {
   }
}
