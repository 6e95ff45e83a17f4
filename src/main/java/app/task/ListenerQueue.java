/*
 * Holds completion handlers until a task finishes, then hands the task to each one once. Handlers
 * are appended under the lock, and a drain pass takes them out one at a time. The draining flag
 * lets a single thread do the work, while concurrent drain calls return at once. A second pair of
 * methods does the same for Play Core tasks, using the same deque, lock and flag.
 */
package app.task;

import com.google.android.gms.tasks.Task;

import app.playtask.PlayListenerForwarder;
import app.playtask.PlayTaskHandler;

import java.util.ArrayDeque;

public final class ListenerQueue {
    public ArrayDeque listeners;
    public boolean draining;
    public final Object lock;

    /**
     * Both branches create the same fresh lock, so any mode gives the same queue.
     */
    public ListenerQueue(int mode) {
        if (mode != 1) {
            this.lock = new Object();
            return;
        }
        this.lock = new Object();
    }

    public final void addListener(TaskCompletionHandler taskCompletionHandler) {
        synchronized (this.lock) {
            if (this.listeners == null) {
                this.listeners = new ArrayDeque();
            }
            this.listeners.add(taskCompletionHandler);
        }
    }

    /**
     * Returns at once if no handler was ever added or another thread is already draining. That
     * drainer polls until the deque is empty, so handlers added meanwhile are still reached.
     */
    public final void drainListeners(Task task) {
        synchronized (this.lock) {
            if (this.listeners != null) {
                if (!this.draining) {
                    this.draining = true;
                } else {
                    return;
                }
            } else {
                return;
            }
        }
        while (true) {
            TaskCompletionHandler taskCompletionHandler;
            synchronized (this.lock) {
                taskCompletionHandler = (TaskCompletionHandler) this.listeners.poll();
                if (taskCompletionHandler == null) {
                    this.draining = false;
                    return;
                }
            }
            // Runs outside the lock, so a handler may add handlers or start another drain without
            // blocking.
            taskCompletionHandler.onTaskComplete(task);
        }
    }
    public final void addCompleteListener(PlayListenerForwarder listener) {
        synchronized (this.lock) {
            if (this.listeners == null) {
                this.listeners = new ArrayDeque();
            }
            this.listeners.add(listener);
        }
    }

    /**
     * Same drain pattern as drainListeners, but each polled handler is cast to the Play Core
     * forwarder type before it gets the task.
     */
    public final void drainPlayListeners(com.google.android.play.core.tasks.Task task) {
        synchronized (this.lock) {
            if (this.listeners != null) {
                if (!this.draining) {
                    this.draining = true;
                } else {
                    return;
                }
            } else {
                return;
            }
        }
        while (true) {
            PlayTaskHandler handler;
            synchronized (this.lock) {
                handler = (PlayTaskHandler) this.listeners.poll();
                if (handler == null) {
                    this.draining = false;
                    return;
                }
            }
            ((PlayListenerForwarder) handler).onTaskComplete(task);
        }
    }

}
