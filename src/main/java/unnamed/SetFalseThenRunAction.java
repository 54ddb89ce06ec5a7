/*
 * A callback that clears a loading flag and then runs the wrapped action.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetFalseThenRunAction implements Function0 {
    public final Function0 action;
    public final ValueHolder11 loadingState;

    public SetFalseThenRunAction(Function0 action, ValueHolder11 loadingState) {
        this.action = action;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke() {
        // The flag is set to false first, so it stays false even if the action throws.
        this.loadingState.setValue(Boolean.FALSE);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
