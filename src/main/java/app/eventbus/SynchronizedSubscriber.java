/*
 * Serializes delivery to one handler by locking on the subscriber itself, so events that arrive
 * from several executor threads run one after another.
 */
package app.eventbus;

import com.google.common.eventbus.EventBus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class SynchronizedSubscriber extends Subscriber {
  @Override
  public final void dispatch(Object event) throws InvocationTargetException {
    synchronized (this) {
      super.dispatch(event);
    }
  }

  public SynchronizedSubscriber(EventBus bus, Object target, Method method) {
    super(bus, target, method);
  }
}
