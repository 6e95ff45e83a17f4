/*
 * Holds an event with the iterator over its subscribers, which is consumed when the event is
 * dequeued.
 */
package app.eventbus;

import java.util.Iterator;

public final class QueuedEvent {
  public final Object event;
  public final Iterator iterator;

  public QueuedEvent(
      Object event,
      Iterator iterator) {
    this.event = event;
    this.iterator = iterator;
  }
}
