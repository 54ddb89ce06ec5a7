package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Sends one fixed action to the callback: version 0 sends close, any other value sends dismiss.
 */
public final class DispatchAction implements Function0 {
    public final int version;
    public final Function1 callback;

    @Override
    public final Object invoke() {
        switch(this.version) {
            case 0:
                // Only version 0 takes this path; every other value falls to the default.
                this.callback.invoke(NavAction.CloseAction.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(DisclaimerAction.DismissAction.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    public DispatchAction(int version, Function1 callback) {
        this.version = version;
        this.callback = callback;
    }
}
