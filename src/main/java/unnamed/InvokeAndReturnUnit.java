/*
 * Wraps a no-argument function so it runs only for its effect: its result is dropped and Unit is
 * returned.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeAndReturnUnit implements Function0 {
    public final Function0 action;

    public InvokeAndReturnUnit(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
