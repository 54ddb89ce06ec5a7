/*
 * Handles ActivationState events. It remembers the last active flag in a MutableState2 and reports
 * deactivation through a three-argument callback with the tag, the message and true.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class StateSyncAction implements Function1 {
    public final Function3 callback;
    public final String tag;
    public final String message;
    public final MutableState2 state;

    public StateSyncAction(Function3 callback, String tag, String message, MutableState2 state) {
        this.callback = callback;
        this.tag = tag;
        this.message = message;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        ActivationState activationState = (ActivationState) obj;
        activationState.getClass();
        // Fires the callback only when the state goes from active to inactive
        if (((Boolean) this.state.getValue()).booleanValue() && !activationState.isActive()) {
            String str = this.message;
            // A null message is sent as an empty string, so the callback never gets null there.
            if (str == null) {
                str = "";
            }
            this.callback.invoke(this.tag, str, Boolean.TRUE);
        }
        MutableState2 mutableState2 = this.state;
        // Stored after the check, so the next event compares against this one: true then false
        // fires once, and a second false does not fire.
        mutableState2.setValue(activationState.isActive());
        return Unit.INSTANCE;
    }
}
