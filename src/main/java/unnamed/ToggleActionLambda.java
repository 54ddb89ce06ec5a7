/*
 * No-argument action whose kind picks the effect. Kind 0 flips a Boolean MutableState, kind 1 sets
 * one to false, and any other kind calls a captured Function1 with the string "0".
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleActionLambda implements Function0 {
    public final int kind;
    public final Object target;

    public ToggleActionLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableState state = (MutableState) this.target;
                // True becomes false and false becomes true. A null state value throws when it is
                // unboxed.
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                break;
            case 1:
                MutableState flagState = (MutableState) this.target;
                flagState.setValue(Boolean.FALSE);
                break;
            default:
                Function1 fn = (Function1) this.target;
                // Reached for every kind other than 0 and 1.
                fn.invoke("0");
                break;
        }
        return Unit.INSTANCE;
    }
}
