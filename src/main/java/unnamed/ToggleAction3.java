/*
 * Click action that flips a Boolean MutableState: false becomes true and true becomes false.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction3 implements Function0 {
    public final MutableState flag;

    public ToggleAction3(MutableState flag) {
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        boolean toggled;
        MutableState state = this.flag;
        // The stored value must be a non-null Boolean; unboxing null throws NullPointerException.
        if (!((Boolean) state.getValue()).booleanValue()) {
            toggled = true;
        } else {
            toggled = false;
        }
        state.setValue(Boolean.valueOf(toggled));
        return Unit.INSTANCE;
    }
}
