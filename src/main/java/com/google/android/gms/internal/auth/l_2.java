/*
 * Binder callback that routes service replies either to a task or to a pending result, chosen once
 * by the mode in field a.
 */
package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class l_2 extends zzbd {
    // Selects how callbacks are delivered to b: 0 and 1 complete a task, 2 sets a pending result.
    public final int a;
    public final Object b;

    /**
     * Mode 0 handles zzb responses and mode 1 handles zzc tokens; any other pairing of mode and
     * reply falls through to the zzbd default.
     */
    public l_2(TaskCompletionSource taskCompletionSource, int type) {
        this.a = type;
        this.b = taskCompletionSource;
    }

    public l_2(m_2 pendingResult) {
        this.a = 2;
        this.b = pendingResult;
    }

    @Override
    public final void zzb(ProxyResponse proxyResponse) throws RemoteException {
        switch (a) {
            case 0:
                // The response's own status code decides the outcome: a non-success code fails the
                // task with an ApiException.
                TaskUtil.setResultOrApiException(new Status(proxyResponse.googlePlayServicesStatusCode), proxyResponse, (TaskCompletionSource) b);
                return;
            case 2:
                ((m_2) b).setResult(new p(proxyResponse));
                return;
            default:
                super.zzb(proxyResponse);
                return;
        }
    }

    @Override
    public final void zzc(String token) throws RemoteException {
        switch (a) {
            case 1:
                // A null token becomes status 3006 and fails the task; any non-null token succeeds
                // with the token as the result.
                TaskUtil.setResultOrApiException(token != null ? Status.RESULT_SUCCESS : new Status(3006), token, (TaskCompletionSource) b);
                return;
            default:
                super.zzc(token);
                return;
        }
    }
}
