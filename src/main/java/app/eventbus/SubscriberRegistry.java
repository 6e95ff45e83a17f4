/*
 * Builds the subscribers for a registered object. Handler methods are looked up once per class
 * through subscriberCache, and class hierarchies once per class through flattenCache; both caches
 * hold their Class keys weakly. findSubscribers files each subscriber under its method's first
 * parameter type, which is the event type it receives.
 */
package app.eventbus;

import com.google.common.base.Preconditions;
import com.google.common.base.Throwables;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.LoadingCache;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;
import com.google.common.eventbus.AllowConcurrentEvents;
import com.google.common.eventbus.EventBus;
import com.google.common.util.concurrent.UncheckedExecutionException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.concurrent.ConcurrentMap;

public final class SubscriberRegistry {

  public static final LoadingCache subscriberCache = CacheBuilder.newBuilder().weakKeys().build(new SubscriberMethodLoader());
  public static final LoadingCache flattenCache = CacheBuilder.newBuilder().weakKeys().build(new FlattenHierarchyLoader());
  public final ConcurrentMap subscribers = Maps.newConcurrentMap();
  public final EventBus bus;

  public SubscriberRegistry(EventBus bus) {
    this.bus = Preconditions.checkNotNull(bus);
  }
  public final HashMultimap findSubscribers(Object object) {
    HashMultimap multimap = HashMultimap.create();
    Class clazz = object.getClass();
    ImmutableList unchecked;
    try {
      // getUnchecked wraps loader failures. An unchecked cause is rethrown as itself, while a
      // checked cause leaves the original wrapper to be rethrown.
      unchecked = (ImmutableList) subscriberCache.getUnchecked(clazz);
    } catch (UncheckedExecutionException e) {
      Throwables.throwIfUnchecked(e.getCause());
      throw e;
    }
    Iterator iterator = unchecked.iterator();
    while (iterator.hasNext()) {
      Method method = (Method) iterator.next();
      Class parameterType = method.getParameterTypes()[0];
      Annotation annotation = method.getAnnotation(AllowConcurrentEvents.class);
			EventBus bus = this.bus;
      // Methods marked AllowConcurrentEvents get a plain Subscriber that may run concurrently. All
      // others get a SynchronizedSubscriber, which runs one call at a time per instance. Equal
      // subscribers under the same key collapse in the HashMultimap.
      multimap.put(parameterType, annotation != null
				? new Subscriber(bus, object, method)
				: new SynchronizedSubscriber(bus, object, method));
    }
    return multimap;
  }
}
