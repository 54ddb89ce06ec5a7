package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Returns its Integer argument unchanged; non-Integer input fails the cast.
 */
public final class IdentityIntegerFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Integer index = (Integer) obj;
        index.intValue();
        return index;
    }
}
