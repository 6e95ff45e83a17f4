/*
 * Runs one small deferred job on whatever thread executes it, chosen by kind. Kind 10 runs a
 * YoutubeJExtractor extraction on the string in arg with a CallbackDispatcher. Kind 16 resumes a
 * coroutine on a dispatcher. Kind 18 writes text to a script console. Every other kind fails a
 * coroutine with an exception.
 */
package app.task;

import com.github.kotvertolet.youtubejextractor.YoutubeJExtractor;

import app.dispatch.CallbackDispatcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;

import org.mozilla.javascript.tools.shell.ConsoleTextArea;

// The kind selects the action; what owner and arg hold depends on it.
public final class TaskRunnable implements Runnable {

    public final int kind;

    public Object arg;
    public final Object owner;

    public TaskRunnable(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    /**
     * Sets the same fields as the other constructor, but takes arg first and the kind last.
     */
    public TaskRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.arg = obj;
        this.owner = obj2;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        switch (kind) {
            case 10:
                // The CallbackDispatcher is built around this runnable with tag 19.
                new YoutubeJExtractor().extract((String) this.arg, new CallbackDispatcher(this, 19));
                return;
            case 16:
                ((CancellableContinuation) this.owner).resumeUndispatched((CoroutineDispatcher) this.arg, Unit.INSTANCE);
                return;
            case 18:
                ((ConsoleTextArea) this.arg).write((String) this.owner);
                return;
            default:
                // intercepted wraps the continuation with its dispatcher, so the failure resumes
                // through the coroutine's own dispatcher rather than directly in this thread.
                final Continuation continuation = IntrinsicsKt.intercepted((Continuation) this.arg);
                final Exception exception = (Exception) this.owner;
                continuation.resumeWith(ResultKt.createFailure(exception));
                return;
        }
    }
}
