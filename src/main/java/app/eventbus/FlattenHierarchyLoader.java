/*
 * Cache loader that maps a Class key to an immutable set of its raw types: the class, its
 * superclasses and its interfaces.
 */
package app.eventbus;

import com.google.common.cache.CacheLoader;
import com.google.common.collect.ImmutableSet;
import com.google.common.reflect.TypeToken;

public final class FlattenHierarchyLoader extends CacheLoader {
  @Override
  public final Object load(Object type) {
    return ImmutableSet.copyOf(TypeToken.of((Class) type).getTypes().rawTypes());
  }
}
