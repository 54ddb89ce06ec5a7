/*
 * Adapts a zero-argument function so that invoking it runs the wrapped action, discards that
 * result and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitRunnable implements Function0 {
    public final Function0 action;

    public UnitRunnable(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
