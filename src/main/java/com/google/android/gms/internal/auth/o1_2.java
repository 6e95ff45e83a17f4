/*
 * Completes a task from a zzl reply that carries a status and an AccountChangeEventsResponse,
 * passing both with the task to b_2.a, as the bundle and status-only callbacks do.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.auth.AccountChangeEventsResponse;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class o1_2 extends zzl {
    public final TaskCompletionSource a;

    public o1_2(TaskCompletionSource taskCompletionSource) {
        this.a = taskCompletionSource;
    }

    @Override
    public final void zzb(Status status, AccountChangeEventsResponse accountChangeEventsResponse) {
        b_2.a(status, accountChangeEventsResponse, this.a);
    }
}
