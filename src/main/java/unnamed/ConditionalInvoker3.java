/*
 * Runs the wrapped action on invoke only if registered was true at construction. The action's
 * result is discarded, and Unit is always returned.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalInvoker3 implements Function0 {
    public final Function0 action;
    public final boolean registered;

    public ConditionalInvoker3(Function0 action, boolean registered) {
        this.registered = registered;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.registered) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
