/*
 * Delivers one task outcome to one user listener on a chosen executor, and the constructor fixes
 * the mode: 0 cancel, 1 complete, 2 failure, 3 success, 4 success continuation. In modes 0 to 3,
 * onTaskComplete checks under the lock that the listener is still set and that the outcome fits
 * the mode, then queues a runnable holding this forwarder and the task. Cancel nulls the listener,
 * so later completions are dropped. In mode 4 the runnable is queued unconditionally, and the
 * three outcome callbacks settle the result source kept in listener.
 */
package app.task;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class ListenerForwarder implements TaskCompletionHandler, OnSuccessListener, OnFailureListener, OnCanceledListener {

    public final int mode;

    /**
     * Guards listener in modes 0 to 3. In mode 4 it holds the continuation, and no mode-4 path
     * locks on it.
     */
    public final Object lock;

    public final Executor executor;

    /**
     * Cast to the type its mode expects. Cancel nulls it, and a null value makes onTaskComplete
     * skip delivery.
     */
    public Object listener;

    public ListenerForwarder(Executor executor, OnCanceledListener onCanceledListener) {
        this.mode = 0;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onCanceledListener;
    }

    public ListenerForwarder(Executor executor, OnCompleteListener onCompleteListener) {
        this.mode = 1;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onCompleteListener;
    }

    public ListenerForwarder(Executor executor, OnFailureListener onFailureListener) {
        this.mode = 2;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onFailureListener;
    }

    public ListenerForwarder(Executor executor, OnSuccessListener onSuccessListener) {
        this.mode = 3;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onSuccessListener;
    }

    // In this mode the lock field carries the continuation and the listener field the result source.
    public ListenerForwarder(Executor executor, SuccessContinuation continuation, CompletionSource source) {
        this.mode = 4;
        this.executor = executor;
        this.lock = continuation;
        this.listener = source;
    }

    /**
     * Only the null check sits inside the lock. The executor is called after the lock is released,
     * so queued work does not start while this forwarder holds its lock.
     */
    @Override
    public final void onTaskComplete(Task task) {
        switch (this.mode) {
            case 0:
                this.dispatchCancel(task);
                return;
            case 1:
                this.dispatchComplete(task);
                return;
            case 2:
                this.dispatchFailure(task);
                return;
            case 3:
                // Success listeners fire only for successful tasks. Failed or cancelled tasks are
                // ignored here.
                if (task.isSuccessful()) {
                    synchronized (this.lock) {
                        if (this.listener == null) {
                            return;
                        }
                    }
                    Executor executor = this.executor;
                    TaskRunnable forwardSuccess = new TaskRunnable(1, this, task);
                    executor.execute(forwardSuccess);
                    return;
                }
                return;
            default:
                // Mode 4 has no null check and no outcome filter, so the runnable gets every
                // finished task.
                this.executor.execute(new TaskRunnable(2, this, task));
                return;
        }
    }

    /**
     * Fires only for cancelled tasks. The runnable is built from this forwarder alone with tag 19,
     * so it does not carry the task.
     */
    private final void dispatchCancel(Task task) {
        if (task.isCanceled()) {
            synchronized (this.lock) {
                OnCanceledListener onCanceledListener = (OnCanceledListener) this.listener;
                if (onCanceledListener == null) {
                    return;
                }
            }
            this.executor.execute(new com.bumptech.glide.load.engine.b_2(this, 19));
        }
    }

    /**
     * Complete listeners fire for every outcome, so only the null check can stop delivery.
     */
    private final void dispatchComplete(Task task) {
        synchronized (this.lock) {
            OnCompleteListener onCompleteListener = (OnCompleteListener) this.listener;
            if (onCompleteListener == null) {
                return;
            }
        }
        this.executor.execute(new androidx.appcompat.widget.h_2(29, this, task));
    }

    private final void dispatchFailure(Task task) {
        // A failure is a finished task that neither succeeded nor was cancelled.
        if (!task.isSuccessful() && !task.isCanceled()) {
            synchronized (this.lock) {
                OnFailureListener onFailureListener = (OnFailureListener) this.listener;
                if (onFailureListener == null) {
                    return;
                }
            }
            this.executor.execute(new TaskRunnable(0, this, task));
        }
    }

    /**
     * Modes 0 to 3 each null the listener under the lock, whichever helper they call. Mode 4 has
     * nothing to clear and throws.
     */
    @Override
    public final void cancel() {
        switch (this.mode) {
            case 0:
                this.clearSuccessListener();
                return;
            case 1:
                this.clearFailureListener();
                return;
            case 2:
                this.clearCompleteListener();
                return;
            case 3:
                synchronized (this.lock) {
                    this.listener = null;
                    return;
                }
            default:
                throw new UnsupportedOperationException();
        }
    }

    private final void clearSuccessListener() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    private final void clearFailureListener() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    private final void clearCompleteListener() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    /**
     * Valid only in mode 4, where listener holds the result source. These three callbacks copy a
     * task's outcome onto that source.
     */
    @Override
    public final void onCanceled() {
        ((CompletionSource) this.listener).setCanceled();
    }

    @Override
    public final void onFailure(Exception e) {
        ((CompletionSource) this.listener).setException(e);
    }

    @Override
    public final void onSuccess(Object result) {
        ((CompletionSource) this.listener).setResult(result);
    }
}
