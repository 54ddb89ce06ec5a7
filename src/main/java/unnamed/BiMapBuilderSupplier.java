/*
 * Supplies a new Guava ImmutableBiMap builder on each get() call, so callers never share one.
 */
package unnamed;

import com.google.common.collect.ImmutableBiMap;

import java.util.function.Supplier;

public final class BiMapBuilderSupplier implements Supplier {
    @Override // java.util.function.Supplier
    public final Object get() {
        return ImmutableBiMap.builder();
    }
}
