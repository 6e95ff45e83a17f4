/*
 * Implements a cancellation token on top of a completion source. Cancellation counts as requested
 * once the source has completed in any way. Listeners are wrapped in a ListenerAdapter and
 * attached as success listeners on the main thread.
 */
package app.task;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.TaskExecutors;

import app.listener.ListenerAdapter;

import java.util.concurrent.Executor;

public final class TaskCancellationToken extends CancellationToken {
    public final CompletionSource source;

    public TaskCancellationToken() {
        this.source = new CompletionSource();
    }

    @Override
    public final boolean isCancellationRequested() {
        return this.source.isComplete();
    }

    @Override
    public final CancellationToken onCanceledRequested(OnTokenCanceledListener onCanceled) {
        ListenerAdapter onSuccess = new ListenerAdapter(20, onCanceled);
        CompletionSource taskCompletionSource = this.source;
        Executor executor = TaskExecutors.MAIN_THREAD;
        // A source that completes with a failure or a cancellation marks the token cancelled, but
        // these success listeners never run.
        taskCompletionSource.addOnSuccessListener(executor, onSuccess);
        return this;
    }
}
