package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Sends one fixed action to the callback: kind 0 sends close, any other value sends dismiss.
 */
public final class DispatchAction implements Function0 {
    public final int kind;
    public final Function1 callback;

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                // Only kind 0 takes this path; every other value falls to the default.
                this.callback.invoke(NavAction.CloseAction.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(DisclaimerAction.DismissAction.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    public DispatchAction(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }
}
