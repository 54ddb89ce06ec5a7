/*
 * Zero-argument function that returns boxed true whenever it is invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class TrueSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return Boolean.TRUE;
    }
}
