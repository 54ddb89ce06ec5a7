/*
 * Never returns normally: it throws a Firebase DependencyException whose message is prefix, clazz
 * and direction joined with no separator.
 */
package unnamed;

import com.google.firebase.components.DependencyException;

public final class DependencyExceptions {
  public static void throwDependencyException(String prefix, Object clazz, Object direction) {
    throw new DependencyException(
        new StringBuilder(prefix).append(clazz).append(direction).toString());
  }
}
