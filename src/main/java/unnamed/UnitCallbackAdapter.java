/*
 * Wraps a no-argument function so callers always get Unit back, whatever the wrapped function
 * returns.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitCallbackAdapter implements Function0 {

    public final Function0 action;

    public UnitCallbackAdapter(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
