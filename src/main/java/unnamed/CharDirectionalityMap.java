/*
 * Produces a value on demand, chosen by an integer fixed at construction. Variant 0 always throws,
 * reporting a style that was never initialized. Any other variant builds a fresh insertion-ordered
 * map from each CharDirectionality's integer value to that constant.
 */
package unnamed;

import java.util.LinkedHashMap;

import kotlin.collections.AbstractList;
import kotlin.jvm.functions.Function0;
import kotlin.text.CharDirectionality;

public final class CharDirectionalityMap implements Function0 {
    public final int variant;

    public CharDirectionalityMap(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                throw new IllegalStateException("CasinoBalanceContainerStyle not initialized");
            default:
                // Maps each directionality value to its constant.
                AbstractList entries = CharDirectionality.d;
                // The size from sizeOrDefault is turned into a capacity and then raised to at
                // least 16. For example, a computed capacity of 12 becomes 16, while 40 is kept.
                int capacity = MapBase.mapCapacity(MathKt.sizeOrDefault(entries, 10));
                if (capacity < 16) {
                    capacity = 16;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                // Iteration follows the order of the entries list, so the returned map keeps that
                // order. If two constants shared a value, the later one would replace the earlier.
                for (Object obj : entries) {
                    CharDirectionality charDirectionality = (CharDirectionality) obj;
                    linkedHashMap.put(Integer.valueOf(charDirectionality.value), obj);
                }
                return linkedHashMap;
        }
    }
}
