/*
 * Base for AuthProxy.API calls run through a GoogleApiClient. Executing the call sends the
 * connected service a callback that wraps this call, and a failed call yields a zzbv carrying its
 * status.
 */
package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.auth.api.AuthProxy;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.BaseGmsClient;

public abstract class k_2 extends BaseImplementation.ApiMethodImpl {

    public k_2(GoogleApiClient client) {
        super(AuthProxy.API, client);
    }

    @Override
    public final Result createFailedResult(Status status) {
        return new zzbv(status);
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        BaseGmsClient client = (zzbe) anyClient;
        client.getContext();
        zzbh service = (zzbh) client.zzq();
        // Every concrete subclass must also be an o_2, or this cast throws ClassCastException
        // before the service is called.
        o_2 proxyMethod = (o_2) this;
        service.zzd(new n_2(proxyMethod));
    }

    @Override
    public final void setResult(Object result) {
        // Results arrive as Object and must be Result instances.
        super.setResult((Result) result);
    }
}
