/*
 * Delivers events through one queue shared by all threads. Each call first enqueues one
 * event-subscriber pair per subscriber, then drains the queue, handing each pair to its
 * subscriber's executor.
 */
package app.eventbus;

import com.google.android.exoplayer2.audio.x_2;
import com.google.common.base.Preconditions;
import com.google.common.collect.Queues;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class LegacyQueuedDispatcher extends Dispatcher {
  /**
   * Because the queue is shared, a thread that drains it may also deliver pairs enqueued by other
   * threads, so per-thread ordering is not kept.
   */
  public final ConcurrentLinkedQueue queue = Queues.newConcurrentLinkedQueue();

  @Override
  public final void dispatch(
      Iterator iterator, Object event) {
    Preconditions.checkNotNull(event);
    while (iterator.hasNext()) {
      queue.add(new PendingEvent(event, (Subscriber) iterator.next()));
    }

    while (true) {
      PendingEvent pendingEvent = (PendingEvent) queue.poll();
      if (pendingEvent == null) {
        return;
      }
      Subscriber subscriber = pendingEvent.subscriber;
      // task that delivers the event to the subscriber on its executor
      x_2 task = new x_2(18, subscriber, pendingEvent.event);
      subscriber.executor.execute(task);
    }
  }
}
