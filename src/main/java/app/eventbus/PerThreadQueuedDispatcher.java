/*
 * Delivers events breadth-first on each thread. Each call adds the event and its subscriber
 * iterator to the calling thread's queue, and only the outermost call on that thread drains it. A
 * subscriber that posts another event on the same thread during delivery only adds it to the
 * queue, so it is handled after the current event reaches all its subscribers.
 */
package app.eventbus;

import com.google.android.exoplayer2.audio.x_2;
import com.google.android.gms.common.api.internal.m0_2;
import com.google.common.base.Preconditions;

import java.util.Iterator;
import java.util.Queue;

public final class PerThreadQueuedDispatcher extends Dispatcher {
  // per-thread queue of pending events
  public final m0_2 queues = new m0_2(16, 0);
  // per-thread flag telling whether this thread is already dispatching
  public final m0_2 dispatching = new m0_2(17, 0);

  @Override
  public final void dispatch(
      Iterator iterator, Object event) {
    Preconditions.checkNotNull(event);
    Preconditions.checkNotNull(iterator);
    ThreadLocal queues = this.queues;
    Queue queue = (Queue) queues.get();
    queue.offer(new QueuedEvent(event, iterator));

    ThreadLocal dispatching = this.dispatching;
    // Nested calls find the flag already set and return right after enqueuing.
    if (!(Boolean) dispatching.get()) {
      dispatching.set(Boolean.TRUE);
      try {
        while (true) {
          QueuedEvent queuedEvent = (QueuedEvent) queue.poll();
          if (queuedEvent != null) {
            Iterator eventIterator = queuedEvent.iterator;
            while (eventIterator.hasNext()) {
              Subscriber subscriber = (Subscriber) eventIterator.next();
              Object queuedObject = queuedEvent.event;
              // task that delivers the event to the subscriber on its executor
              x_2 task = new x_2(18, subscriber, queuedObject);
              subscriber.executor.execute(task);
            }
          } else {
            return;
          }
        }
      } finally {
        // Removing both values in finally clears this thread's dispatch state once the outer call
        // ends, even when delivery throws.
        dispatching.remove();
        queues.remove();
      }
    }
  }
}
