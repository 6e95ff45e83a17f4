/*
 * Reports an exception thrown by a subscriber method at SEVERE level. It logs to a logger named
 * after the EventBus class and the bus identifier, and the message gives the method, its event
 * parameter type, the subscriber and the event. One shared INSTANCE is enough because the handler
 * keeps no state.
 */
package app.eventbus;


import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.SubscriberExceptionContext;
import com.google.common.eventbus.SubscriberExceptionHandler;

import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class LoggingExceptionHandler implements SubscriberExceptionHandler {
  public static final LoggingExceptionHandler INSTANCE = new LoggingExceptionHandler();

  @Override
  public final void handleException(
      Throwable e,
      SubscriberExceptionContext context) {
    String name = EventBus.class.getName();
    String identifier = context.getEventBus().identifier();
    // The capacity covers both names plus one character for the dot separator.
    int capacity = identifier.length() + name.length() + 1;
    Logger logger = Logger.getLogger(new StringBuilder(capacity).append(name).append(".").append(identifier).toString());
    Level level = Level.SEVERE;
    // The message is built only when SEVERE is loggable, so no string work is done otherwise.
    if (logger.isLoggable(level)) {
      Method subscriberMethod = context.getSubscriberMethod();
      String methodName = subscriberMethod.getName();
      String parameterTypeName = subscriberMethod.getParameterTypes()[0].getName();
      String subscriberString = String.valueOf(context.getSubscriber());
      String eventString = String.valueOf(context.getEvent());
      // 80 is the combined length of the four fixed text pieces (38 + 1 + 16 + 25), so the builder
      // is sized to the exact message length.
      int methodCapacity = methodName.length() + 80;
      int length1 = parameterTypeName.length() + methodCapacity;
      int length2 = subscriberString.length() + length1;
      int length3 = eventString.length() + length2;
      logger.log(level, new StringBuilder(length3).append("Exception thrown by subscriber method ").append(methodName).append('(').append(parameterTypeName).append(") on subscriber ").append(subscriberString).append(" when dispatching event: ").append(eventString).toString(), e);
    }
  }
}
