/*
 * Binds one handler method to its target object and delivers events to it by reflective invocation
 * on the bus's executor. Reflection failures become Errors that name the event. Exceptions from
 * the handler surface as InvocationTargetException unless they are Errors. Equality is target
 * identity plus method, so the same method registered twice on one object collapses to one
 * subscriber.
 */
package app.eventbus;

import util.RequestParams;

import com.google.common.base.Preconditions;
import com.google.common.eventbus.EventBus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;

public class Subscriber {

  public final EventBus bus;
  public final Object target;
  public final Method method;
  public final Executor executor;

  public Subscriber(
      EventBus bus,
      Object target,
      Method method) {
    this.bus = bus;
    this.target = Preconditions.checkNotNull(target);
    this.method = method;
    // Lets handlers that are not public still be invoked.
    method.setAccessible(true);
    executor = bus.executor;
  }

  public void dispatch(Object event) throws InvocationTargetException {
    try {
      method.invoke(target, Preconditions.checkNotNull(event));
    } catch (IllegalArgumentException e) {
      String eventString;
      // 33 and 28 are the lengths of the two message prefixes; each is added to the event text
      // length to give the combined size.
      throw new Error(RequestParams.concat((eventString = String.valueOf(event)).length() + 33, "Method rejected target/argument: ", eventString), e);
    } catch (IllegalAccessException e) {
      String eventString;
      throw new Error(RequestParams.concat((eventString = String.valueOf(event)).length() + 28, "Method became inaccessible: ", eventString), e);
    } catch (InvocationTargetException e) {
      // An Error raised inside the handler is rethrown directly instead of staying wrapped.
      if (e.getCause() instanceof Error) {
        throw (Error) e.getCause();
      }
      throw e;
    }
  }
  @Override
  public final boolean equals(Object obj) {
    return (obj instanceof Subscriber) && target == ((Subscriber) obj).target && method.equals(((Subscriber) obj).method);
  }
  @Override
  public final int hashCode() {
    return (method.hashCode() + 31) * 31 + System.identityHashCode(target);
  }
}
