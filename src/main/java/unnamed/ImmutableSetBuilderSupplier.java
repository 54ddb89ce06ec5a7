/*
 * Gives out a new Guava ImmutableSet builder on every get, so no two callers share one.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;

import java.util.function.Supplier;

public final class ImmutableSetBuilderSupplier implements Supplier<Object> {
  @Override
  public final Object get() {
    return ImmutableSet.builder();
  }
}
