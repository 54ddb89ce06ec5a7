/*
 * Compose action that flips a boolean MutableState each time it is invoked.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction2 implements Function0 {
    public final MutableState state;

    public ToggleAction2(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Unboxing fails for a null value, and a non-Boolean value raises ClassCastException.
        this.state.setValue(!((Boolean)this.state.getValue()));
        return Unit.INSTANCE;
    }
}
