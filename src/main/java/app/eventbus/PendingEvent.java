/*
 * Pairs one event with one subscriber for LegacyQueuedDispatcher's shared queue.
 */
package app.eventbus;

public final class PendingEvent {
  public final Object event;
  public final Subscriber subscriber;

  public PendingEvent(
      Object event,
      Subscriber subscriber) {
    this.event = event;
    this.subscriber = subscriber;
  }
}
