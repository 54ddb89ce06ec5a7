/*
 * Merges two ImmutableBiMap builders by building the right one and adding its entries to the left
 * one, which is changed in place and returned.
 */
package unnamed;

import com.google.common.collect.ImmutableBiMap;

import java.util.function.BinaryOperator;

public final class BiMapBuilderMerger implements BinaryOperator {
    @Override // java.util.function.BinaryOperator
    public final Object apply(Object left, Object right) {
        return ((ImmutableBiMap.Builder) left).putAll(((ImmutableBiMap.Builder) right).build());
    }
}
