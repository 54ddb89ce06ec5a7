/*
 * Unboxes its argument as a Boolean, throws the value away and returns Unit, so it works as a
 * do-nothing Boolean callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanNoOpAction implements Function1 {
    @Override
    public final Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        return Unit.INSTANCE;
    }
}
