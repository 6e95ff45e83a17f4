/*
 * Base for operations whose result is just a Status. Because Status is itself a Result, a failure
 * is reported by returning the given status unchanged.
 */
package app.play.service;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public abstract class StatusOperation extends ApiOperation {
  @Override
  public final Result createFailedResult(Status status) {
    return status;
  }

  public StatusOperation(GoogleApiClient client) {
    super(client);
  }
}
