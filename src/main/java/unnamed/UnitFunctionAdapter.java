/*
 * Binds one ActionPayload to a one-argument callback so it can run as a no-argument function; each
 * invocation passes the same payload and returns Unit, discarding the callback's result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UnitFunctionAdapter implements Function0 {

    public final Function1 action;
    public final ActionPayload target;

    public UnitFunctionAdapter(Function1 action, ActionPayload target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        this.action.invoke(this.target);
        return Unit.INSTANCE;
    }
}
