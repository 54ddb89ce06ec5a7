/*
 * Merges two ImmutableListMultimap builders by adding the second builder's entries to the first
 * and returning the combined builder.
 */
package unnamed;

import com.google.common.collect.ImmutableListMultimap;

import java.util.function.BinaryOperator;

public final class ListMultimapCombiner implements BinaryOperator {
    @Override // java.util.function.BiFunction
    public final Object apply(Object t, Object u) {
        return ((ImmutableListMultimap.Builder) t).combine((ImmutableListMultimap.Builder) u);
    }
}
