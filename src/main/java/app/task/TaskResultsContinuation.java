/*
 * Continuation that gathers the results of a fixed collection of tasks. Its then method reads only
 * that stored collection. Mode 0 returns the results in the collection's iteration order. Any
 * other mode returns an already-completed task holding a copy of the task list itself.
 */
package app.task;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class TaskResultsContinuation implements Continuation {
    public final int mode;

    public final Collection tasks;

    public TaskResultsContinuation(Collection tasks, int i) {
        this.mode = i;
        this.tasks = tasks;
    }

    @Override
    public final Object then(Task task) {
        int i = this.mode;
        Collection collection = this.tasks;
        if (i != 0) {
            List arrayList = new ArrayList();
            arrayList.addAll(collection);
            return Tasks.forResult(arrayList);
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            // getResult throws if a task failed or has not finished, so mode 0 expects every task
            // in the collection to have succeeded.
            arrayList2.add(((Task) it.next()).getResult());
        }
        return arrayList2;
    }
}
