/*
 * Merges two ImmutableSetMultimap builders through combine, which fits the BinaryOperator combiner
 * slot of a stream collector. The result is whatever combine returns.
 */
package unnamed;

import com.google.common.collect.ImmutableSetMultimap;

import java.util.function.BinaryOperator;

public final class SetMultimapMerger implements BinaryOperator {
    @Override
    public final Object apply(Object o, Object o2) {
        ImmutableSetMultimap.Builder self = (ImmutableSetMultimap.Builder) o;
        ImmutableSetMultimap.Builder other = (ImmutableSetMultimap.Builder) o2;
        return self.combine(other);
    }
}
