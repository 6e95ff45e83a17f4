/*
 * Keys a method by name and parameter types only, ignoring the declaring class, so a method and
 * its override in a subclass compare equal. equals and hashCode use the same two fields, which
 * lets instances serve as hash keys.
 */
package app.eventbus;

import com.google.common.base.Objects;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

public final class MethodIdentity {
  public final String name;
  public final List parameterTypes;

  public MethodIdentity(Method method) {
    name = method.getName();
    parameterTypes = Arrays.asList(method.getParameterTypes());
  }
  @Override
  public final boolean equals(Object o) {
    return (o instanceof MethodIdentity) && name.equals(((MethodIdentity) o).name) && parameterTypes.equals(((MethodIdentity) o).parameterTypes);
  }
  @Override
  public final int hashCode() {
    return Objects.hashCode(name, parameterTypes);
  }
}
