/*
 * Strategy for delivering one event to each subscriber yielded by an iterator.
 */
package app.eventbus;

import java.util.Iterator;

public abstract class Dispatcher {
  public abstract void dispatch(Iterator iterator, Object event);
}
