/*
 * Tracks a fixed number of underlying tasks and settles one shared result source once all of them
 * have reported. Each success, failure or cancel callback bumps its counter under the shared lock
 * and then calls checkCompletion, which acts only when the three counters add up to the total.
 */
package app.task;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.ExecutionException;

public final class AllTasksListener implements OnSuccessListener, OnFailureListener, OnCanceledListener {

    public final int totalCount;

    public final CompletionSource resultSource;

    public final Object lock = new Object();

    public int successCount;

    public int failureCount;

    public int cancelCount;

    public boolean cancelled;

    /**
     * Holds the most recently reported failure, which becomes the cause of the combined exception.
     */
    public Exception exception;

    public AllTasksListener(int i, CompletionSource taskCompletionSource) {
        this.totalCount = i;
        this.resultSource = taskCompletionSource;
    }

    /**
     * Callers must hold lock. Failure wins over cancellation, and cancellation wins over success.
     * For example, with a total of 3 where one task failed and one was cancelled, the source gets
     * "1 out of 3 underlying tasks failed". Each callback adds exactly one, so the sum can equal
     * the total only once, and later callbacks settle nothing.
     */
    public final void checkCompletion() {
        int i = this.successCount + this.failureCount + this.cancelCount;
        if (i == this.totalCount) {
            Exception exc = this.exception;
            CompletionSource taskCompletionSource = this.resultSource;
            if (exc != null) {
                int i2 = this.failureCount;
                int i3 = this.totalCount;
                StringBuilder sb = new StringBuilder(54);
                sb.append(i2);
                sb.append(" out of ");
                sb.append(i3);
                sb.append(" underlying tasks failed");
                taskCompletionSource.setException(new ExecutionException(sb.toString(), this.exception));
            } else if (this.cancelled) {
                taskCompletionSource.setCanceled();
            } else {
                taskCompletionSource.setResult((Object) null);
            }
        }
    }

    @Override
    public final void onSuccess(Object result) {
        synchronized (this.lock) {
            this.successCount += 1;
            this.checkCompletion();
        }
    }

    @Override
    public final void onFailure(Exception e) {
        synchronized (this.lock) {
            this.failureCount += 1;
            this.exception = e;
            this.checkCompletion();
        }
    }

    @Override
    public final void onCanceled() {
        synchronized (this.lock) {
            this.cancelCount += 1;
            this.cancelled = true;
            this.checkCompletion();
        }
    }
}
