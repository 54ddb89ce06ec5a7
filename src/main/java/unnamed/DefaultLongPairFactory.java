/*
 * Builds a new LongPair on each call with both values set to LongConstants.DEFAULT_VALUE, so
 * callers never share one pair.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DefaultLongPairFactory implements Function0 {
    @Override
    public final Object invoke() {
        long defaultValue = LongConstants.DEFAULT_VALUE;
        LongPair pair = new LongPair(defaultValue, defaultValue);
        return pair;
    }
}
