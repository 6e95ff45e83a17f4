/*
 * Status-only callback that completes a task by passing the reported status, a null payload and
 * the task to b_2.a, the same helper the other task callbacks use.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class n1_2 extends IStatusCallback.Stub {
    public final TaskCompletionSource a;

    public n1_2(TaskCompletionSource taskCompletionSource) {

        this.a = taskCompletionSource;
    }

    @Override
    public final void onResult(Status status) {
        b_2.a(status, null, this.a);
    }
}
