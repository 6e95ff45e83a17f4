/*
 * Receives an integer status code and completes the held result with a Status built from that
 * code.
 */
package app.play.service;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.service.zaa;

public final class StatusCallback extends zaa {
  public final BaseImplementation.ResultHolder resultHolder;

  public StatusCallback(BaseImplementation.ResultHolder resultHolder) {
    this.resultHolder = resultHolder;
  }

  @Override
  public final void zab(int statusCode) {
    resultHolder.setResult(new Status(statusCode));
  }
}
