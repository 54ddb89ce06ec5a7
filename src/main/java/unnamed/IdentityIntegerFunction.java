/*
 * Kotlin function that returns its Integer argument unchanged; a null argument throws at intValue.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IdentityIntegerFunction implements Function1 {
    @Override
    public final Object invoke(Object value) {
        Integer index = (Integer) value;
        index.intValue();
        return index;
    }
}
