/*
 * Bridges a finished task to a result source through an executor. onTaskComplete hands this
 * dispatcher and the task to the executor inside an h_2 runnable tagged 27 or 28 by mode. The
 * success, failure and cancel callbacks copy the matching outcome straight onto the source, so the
 * source mirrors whichever outcome it is told about.
 */
package app.task;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class ListenerDispatcher implements TaskCompletionHandler, OnSuccessListener, OnFailureListener, OnCanceledListener {

    public final int mode;

    public final CompletionSource source;

    public final Continuation continuation;

    public final Executor executor;
    /**
     * This dispatcher has no way to detach itself, because every mode throws.
     */
    @Override
    public final void cancel() {
        switch (this.mode) {
            case 0:
            default:
                throw new UnsupportedOperationException();
        }
    }

    public ListenerDispatcher(Executor executor, Continuation continuation, CompletionSource taskCompletionSource, int mode) {
        this.mode = mode;
        this.executor = executor;
        this.continuation = continuation;
        this.source = taskCompletionSource;
    }

    /**
     * The mode only changes the tag handed to the runnable. The work is passed to the executor
     * rather than done here.
     */
    @Override
    public final void onTaskComplete(Task task) {
        switch (this.mode) {
            case 0:
                this.executor.execute(new androidx.appcompat.widget.h_2(27, this, task));
                return;
            default:
                this.executor.execute(new androidx.appcompat.widget.h_2(28, this, task));
                return;
        }
    }

    @Override
    public final void onCanceled() {
        this.source.setCanceled();
    }

    @Override
    public final void onFailure(Exception e) {
        this.source.setException(e);
    }

    @Override
    public final void onSuccess(Object result) {
        this.source.setResult(result);
    }
}
