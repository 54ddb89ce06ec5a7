package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Flips the boolean held in flag on each call.
 */
public final class ToggleAction3 implements Function0 {
    public final MutableState flag;

    public ToggleAction3(MutableState flag) {
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        boolean toggled;
        MutableState mutableState2 = this.flag;
        // The value is unboxed, so a null state throws a NullPointerException.
        if (!((Boolean) mutableState2.getValue()).booleanValue()) {
            toggled = true;
        } else {
            toggled = false;
        }
        mutableState2.setValue(Boolean.valueOf(toggled));
        return Unit.INSTANCE;
    }
}
