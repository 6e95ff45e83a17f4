/*
 * Ties task listeners to an activity's stop. getOrCreate reuses the instance kept on the
 * activity's lifecycle fragment under the "TaskOnStopCallback" tag. Listeners are held through
 * weak references, and onStop cancels every one that is still alive.
 */
package app.task;

import android.app.Activity;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class TaskStopCallback extends LifecycleCallback {
    public final ArrayList callbacks;

    public TaskStopCallback(LifecycleFragment lifecycleFragment) {
        super(lifecycleFragment);
        this.callbacks = new ArrayList();
        // Registering here is what lets getOrCreate find this instance again for the same
        // activity.
        this.mLifecycleFragment.addCallback("TaskOnStopCallback", this);
    }

    public static TaskStopCallback getOrCreate(Activity activity) {
        LifecycleFragment fragment = getFragment(activity);
        TaskStopCallback taskOnStopCallback = fragment.getCallbackOrNull("TaskOnStopCallback", TaskStopCallback.class);
        return taskOnStopCallback == null ? new TaskStopCallback(fragment) : taskOnStopCallback;
    }

    @Override
    public final void onStop() {
        // The list is its own lock, shared with register. Collected handlers are skipped. After
        // the list is cleared, a later stop sees only listeners registered since.
        synchronized (this.callbacks) {
            Iterator it = this.callbacks.iterator();
            while (it.hasNext()) {
                WeakReference weakReference = (WeakReference) it.next();
                TaskCompletionHandler taskCompletionHandler = (TaskCompletionHandler) weakReference.get();
                if (taskCompletionHandler != null) {
                    taskCompletionHandler.cancel();
                }
            }
            this.callbacks.clear();
        }
    }

    public final void register(ListenerForwarder listener) {
        synchronized (this.callbacks) {
            // The weak reference keeps this callback from holding a forwarder alive once nothing
            // else refers to it.
            this.callbacks.add(new WeakReference(listener));
        }
    }
}
