/*
 * Completes a task from a zzn reply by handing its status, its bundle and the task to b_2.a.
 */
package com.google.android.gms.internal.auth;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class m1_2 extends zzn {
    public final TaskCompletionSource a;

    public m1_2(TaskCompletionSource taskCompletionSource) {
        this.a = taskCompletionSource;
    }

    @Override
    public final void zzb(Status status, Bundle bundle) {
        b_2.a(status, bundle, this.a);
    }
}
