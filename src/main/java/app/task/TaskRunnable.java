package app.task;

import android.os.Bundle;
import android.util.Log;

import com.github.kotvertolet.youtubejextractor.YoutubeJExtractor;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.google.android.play.core.splitcompat.zze;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.zzx;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.internal.zzam;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

import app.dispatch.CallbackDispatcher;
import app.playtask.PlayListenerForwarder;
import app.splitinstall.SplitInstallHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.internal.LimitedDispatcher;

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
     * Takes arg before owner, the reverse of the first constructor.
     */
    public TaskRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.arg = obj;
        this.owner = obj2;
    }

    /**
     * checkNotEmpty throws on a null or empty name, so a kind 9 runnable always carries a
     * non-empty app name.
     */
    public TaskRunnable(zzam tokenRefresher, String str) {
        this.kind = 9;
        this.owner = tokenRefresher;
        this.arg = Preconditions.checkNotEmpty(str);
    }

    /**
     * The listener is called while the forwarder's lock is held, so a cancel on another thread
     * waits until the call returns.
     */
    private final void notifyFailure() {
        synchronized (((ListenerForwarder) this.owner).lock) {
            Object listener = ((ListenerForwarder) this.owner).listener;
            // This kind is only queued for a task that neither succeeded nor was cancelled, so its
            // exception is expected to be non-null.
            if (((OnFailureListener) listener) != null) {
                ((OnFailureListener) listener).onFailure(Preconditions.checkNotNull(((Task) this.arg).getException()));
            }
        }
    }

    private final void notifySuccess() {
        synchronized (((ListenerForwarder) this.owner).lock) {
            Object listener = ((ListenerForwarder) this.owner).listener;
            if (((OnSuccessListener) listener) != null) {
                ((OnSuccessListener) listener).onSuccess(((Task) this.arg).getResult());
            }
        }
    }

    private final void notifyPlayComplete() {

        synchronized (((PlayListenerForwarder) this.owner).lock) {
            final Object onCompleteListener = ((PlayListenerForwarder) this.owner).listener;
            if (((OnCompleteListener) onCompleteListener) != null) {
                ((OnCompleteListener) onCompleteListener).onComplete((com.google.android.play.core.tasks.Task) this.arg);
            }
        }
    }

    private final void notifyPlayFailure() {
        synchronized (((PlayListenerForwarder) this.owner).lock) {
            Object listener = ((PlayListenerForwarder) this.owner).listener;
            if (((com.google.android.play.core.tasks.OnFailureListener) listener) != null) {
                ((com.google.android.play.core.tasks.OnFailureListener) listener).onFailure(((com.google.android.play.core.tasks.Task) this.arg).getException());
            }
        }
    }

    @Override
    public final void run() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                this.notifyFailure();
                return;
            case 1:
                this.notifySuccess();
                return;
            case 2: {
                final Task task;
                try {
                    // Kind 2: a failed or cancelled source task makes getResult throw. That case,
                    // and anything thrown by the continuation, ends up on owner's source.
                    task = ((SuccessContinuation) ((ListenerForwarder) this.owner).lock).then(((Task) this.arg).getResult());
                } catch (RuntimeExecutionException exc) {
                    // The wrapper is unwrapped so the source sees the underlying exception, not
                    // the wrapper.
                    if (exc.getCause() instanceof Exception) {
                        ((ListenerForwarder) this.owner).onFailure((Exception) exc.getCause());
                        return;
                    }
                    ((ListenerForwarder) this.owner).onFailure(exc);
                    return;
                } catch (CancellationException unused) {
                    ((ListenerForwarder) this.owner).onCanceled();
                    return;
                } catch (Exception e) {
                    ((ListenerForwarder) this.owner).onFailure(e);
                    return;
                }
                // A null task from the continuation fails the source instead of leaving it pending
                // forever.
                if (task == null) {
                    ((ListenerForwarder) this.owner).onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    // The returned task's outcome reaches the same source through owner's own
                    // listener methods.
                    final Executor executor = TaskExecutors.a;
                    task.addOnSuccessListener(executor, ((ListenerForwarder) this.owner));
                    task.addOnFailureListener(executor, ((ListenerForwarder) this.owner));
                    task.addOnCanceledListener(executor, ((ListenerForwarder) this.owner));
                }
                return;
            }
            case 3:
                // Kind 3: owner is a Callable and arg the source. Throwables that are not
                // Exceptions are wrapped in RuntimeException, because setException takes only an
                // Exception.
                try {
                    ((CompletionSource) this.arg).setResult(((Callable) this.owner).call());
                } catch (Exception e3) {
                    ((CompletionSource) this.arg).setException(e3);
                } catch (Throwable th) {
                    ((CompletionSource) this.arg).setException(new RuntimeException(th));
                }
                return;
            case 4:
                // Kind 4: the first failure stops the rest of the set and the final call, and it
                // is only logged, never rethrown.
                try {
                    SplitCompat splitCompat = ((SplitCompat) this.owner);
                    Set<String> set = (Set) this.arg;
                    AtomicReference instanceRef = SplitCompat.e;
                    splitCompat.getClass();
                    for (String splitName : set) {
                        zze.zzl(splitCompat.a.zzg(splitName));
                    }
                    splitCompat.b.zzb();
                } catch (Exception e4) {
                    Log.e("SplitCompat", "Failed to remove from splitcompat storage split that is already installed", e4);
                }
                return;
            case 5:
                // Kind 5: builds a session-state bundle with zero session id, error code and byte
                // counts. The module and language keys are put only when their lists are
                // non-empty, so an empty request leaves them absent.
                zzx registry = ((SplitInstallHandler) this.owner).listenerRegistry;
                List<String> moduleNames = ((SplitInstallRequest) this.arg).getModuleNames();
                List languages = SplitInstallHandler.toLanguageList(((SplitInstallRequest) this.arg).getLanguages());
                Bundle bundle = new Bundle();
                bundle.putInt("session_id", 0);
                bundle.putInt("status", 5);
                bundle.putInt("error_code", 0);
                if (!moduleNames.isEmpty()) {
                    // Copied because putStringArrayList takes an ArrayList.
                    bundle.putStringArrayList("module_names", new ArrayList(moduleNames));
                }
                if (!languages.isEmpty()) {
                    bundle.putStringArrayList("languages", new ArrayList(languages));
                }
                bundle.putLong("total_bytes_to_download", 0);
                bundle.putLong("bytes_downloaded", 0);
                registry.zzm(SplitInstallSessionState.zzd(bundle));
                return;
            case 6:
                this.notifyPlayComplete();
                return;
            case 7:
                this.notifyPlayFailure();
                return;
            case 8:
                synchronized (((PlayListenerForwarder) this.owner).lock) {
                    final Object onSuccessListener = ((PlayListenerForwarder) this.owner).listener;
                    if (((com.google.android.play.core.tasks.OnSuccessListener) onSuccessListener) != null) {
                        ((com.google.android.play.core.tasks.OnSuccessListener) onSuccessListener).onSuccess(((com.google.android.play.core.tasks.Task) this.arg).getResult());
                    }
                }
                return;
            case 9:
                // Kind 9: a token is requested only when a user is signed in. Failures go to a
                // CallbackDispatcher and successes are not observed here.
                final FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance((String) this.arg));
                if (firebaseAuth.getCurrentUser() != null) {
                    Task<GetTokenResult> task2 = firebaseAuth.getAccessToken(true);
                    zzam.f.v("Token refreshing started");
                    task2.addOnFailureListener(new CallbackDispatcher(this, 5));
                }
                return;
            case 10:
                // Kind 10: arg is the string handed to the extractor, and its outcome comes back
                // through a CallbackDispatcher.
                new YoutubeJExtractor().extract((String) this.arg, new CallbackDispatcher(this, 19));
                return;
            case 11:
                // Kinds 11 to 15: arg is the bridge and owner the value passed to every registered
                // listener in turn, on the thread running this.
                for (final YouTubePlayerListener next : ((YouTubePlayerBridge) this.arg).b.getListeners()) {
                    next.onError(((YouTubePlayerBridge) this.arg).b.getInstance(), (PlayerConstants.PlayerError) this.owner);
                }
                return;
            case 12:
                for (final YouTubePlayerListener next2 : ((YouTubePlayerBridge) this.arg).b.getListeners()) {
                    next2.onPlaybackQualityChange(((YouTubePlayerBridge) this.arg).b.getInstance(), (PlayerConstants.PlaybackQuality) this.owner);
                }
                return;
            case 13:
                for (final YouTubePlayerListener next3 : ((YouTubePlayerBridge) this.arg).b.getListeners()) {
                    next3.onPlaybackRateChange(((YouTubePlayerBridge) this.arg).b.getInstance(), (PlayerConstants.PlaybackRate) this.owner);
                }
                return;
            case 14:
                for (final YouTubePlayerListener next4 : ((YouTubePlayerBridge) this.arg).b.getListeners()) {
                    next4.onStateChange(((YouTubePlayerBridge) this.arg).b.getInstance(), (PlayerConstants.PlayerState) this.owner);
                }
                return;
            case 15:
                for (final YouTubePlayerListener next5 : ((YouTubePlayerBridge) this.arg).b.getListeners()) {
                    next5.onVideoId(((YouTubePlayerBridge) this.arg).b.getInstance(), (String) this.owner);
                }
                return;
            // Kind 16: resumes the continuation directly on arg's dispatcher, without dispatching
            // again.
            case 16:
                ((CancellableContinuation) this.owner).resumeUndispatched((CoroutineDispatcher) this.arg, Unit.INSTANCE);
                return;
            case 17:
                // Runs queued tasks; after 16 of them, hands itself back to the dispatcher if it asks for it.
                int runCount = 0;
                // arg holds the next task to run. On the first run it is the task this runnable
                // was built with.
                Runnable current = (Runnable) this.arg;
                while (true) {
                    try {
                        current.run();
                    } catch (Throwable th2) {
                        // A throwing task goes to the coroutine exception handler, and the loop
                        // moves on to the next task.
                        CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, th2);
                    }
                    Runnable next = ((LimitedDispatcher) this.owner).a();
                    if (next != null) {
                        current = next;
                        // arg is updated before the possible hand-off, so a re-dispatched run
                        // starts with the task just taken, which has not yet run.
                        this.arg = next;
                        int i2 = runCount + 1;
                        // If no dispatch is needed, the loop continues and asks again after each
                        // later task.
                        if (i2 >= 16 && ((LimitedDispatcher) this.owner).b.isDispatchNeeded((LimitedDispatcher) this.owner)) {
                            ((LimitedDispatcher) this.owner).b.dispatch((LimitedDispatcher) this.owner, this);
                            return;
                        }
                        runCount = i2;
                    } else {
                        return;
                    }
                }
            // Kind 18: owner is the text and arg the console area it is written to.
            case 18:
                ((ConsoleTextArea) this.arg).write((String) this.owner);
                return;
            default:
                // Default kind: owner is the exception. The continuation is resumed with a failure
                // through its interceptor.
                final Continuation continuation = IntrinsicsKt__IntrinsicsJvmKt.intercepted((Continuation) this.arg);
                final Exception exception = (Exception) this.owner;
                continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(exception)));
                return;
        }
    }
}
