/*
 * Mapper that, for a Density2 argument, returns a new PackedIntPair copied from the packed value
 * the holder currently yields; the density is only type-checked.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ValueCopyMapper implements Function1 {
    public final ValueHolder11 $lazyValue;

    public ValueCopyMapper(ValueHolder11 valueHolder) {
        this.$lazyValue = valueHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object density) {
        ((Density2) density).getClass();
        long packed = ((PackedIntPair) this.$lazyValue.getValue()).packedValue;
        return new PackedIntPair(packed);
    }
}
