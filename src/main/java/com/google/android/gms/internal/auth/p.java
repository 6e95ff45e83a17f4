/*
 * Result of a proxy call, built either from a status alone or from a response, which always comes
 * with a success status.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.auth.api.proxy.ProxyApi;
import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.common.api.Status;

public final class p implements ProxyApi.ProxyResult {
    public ProxyResponse b;
    public final Status a;

    /**
     * Built this way, b is never set, so getResponse returns null.
     */
    public p(Status status) {
        this.a = status;
    }

    public p(ProxyResponse proxyResponse) {
        this.b = proxyResponse;
        this.a = Status.RESULT_SUCCESS;
    }

    @Override
    public final ProxyResponse getResponse() {
        return this.b;
    }

    @Override
    public final Status getStatus() {
        return this.a;
    }
}
