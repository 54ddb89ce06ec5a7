/*
 * Wraps a Function0, runs it on each invoke, discards its result and returns Unit instead.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeUnitAction implements Function0 {
    public final Function0 action;

    public InvokeUnitAction(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
