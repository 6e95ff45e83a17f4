/*
 * Runs a call whose only outcome is a status. doExecute wraps this operation, as the result
 * holder, in a StatusCallback, so the status code the callback receives becomes this operation's
 * result.
 */
package app.play.service;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.service.zah;
import com.google.android.gms.common.internal.service.zal;

public final class ServiceCallOperation extends StatusOperation {
  @Override
  public final void doExecute(Api.AnyClient client)
      throws RemoteException {
    ((zal) ((zah) client).zzq()).zae(new StatusCallback(this));
  }

  public ServiceCallOperation(GoogleApiClient client) {
    super(client);
  }
}
