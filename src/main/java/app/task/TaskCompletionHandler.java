/*
 * Contract for objects that react to a finished task and can be detached through cancel.
 */
package app.task;

import com.google.android.gms.tasks.Task;

public interface TaskCompletionHandler {
    void cancel();

    void onTaskComplete(Task task);
}
