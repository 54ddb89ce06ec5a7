/*
 * Produces a new SizeHolder on each call, with both values set to ColorDefaults.unspecified.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DefaultColorFactory implements Function0 {
    @Override
    public final Object invoke() {
        long value = ColorDefaults.unspecified;
        return new SizeHolder(value, value);
    }
}
