/*
 * Refreshes the given Refreshable only while the enabled state holds true; otherwise it does
 * nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlagGatedCallback implements Function1 {
    public final MutableValueState enabled;

    public FlagGatedCallback(MutableValueState mutableValueState) {
        this.enabled = mutableValueState;
    }

    @Override
    public final Object invoke(Object obj) {
        Refreshable refreshable = (Refreshable) obj;
        refreshable.getClass();
        // The state is read on each call, so a change takes effect at the next invocation.
        if (((Boolean) this.enabled.getValue()).booleanValue()) {
            refreshable.refresh();
        }
        return Unit.INSTANCE;
    }
}
