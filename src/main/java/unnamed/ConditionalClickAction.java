/*
 * Wraps a no-argument action so that invoking it runs the action for every kind except TOGGLE,
 * where it does nothing; both cases return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalClickAction implements Function0 {
    public final Function0 action;
    public final ActionKind kind;

    public ConditionalClickAction(ActionKind kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.kind != ActionKind.TOGGLE) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
