/*
 * Combines two ImmutableSet builders by adding the second's built contents into the first, which
 * is mutated and returned.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;

import java.util.function.BinaryOperator;

public final class ImmutableSetMerger implements BinaryOperator {
    @Override // java.util.function.BinaryOperator
    public final Object apply(Object obj, Object obj2) {
        ImmutableSet.Builder combine;
        combine = ((ImmutableSet.Builder) obj).addAll(((ImmutableSet.Builder) obj2).build());
        return combine;
    }
}
