/*
 * Adapts ImmutableMultiset.a to ToIntFunction, returning its result for each element passed in.
 */
package unnamed;

import com.google.common.collect.ImmutableMultiset;

import java.util.function.ToIntFunction;

public final class MultisetCounter implements ToIntFunction {
    @Override // java.util.function.ToIntFunction
    public final int applyAsInt(Object obj) {
        return ImmutableMultiset.a(obj);
    }
}
