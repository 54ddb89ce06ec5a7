/*
 * One-way latch action for a Compose MutableState that can only set it to true.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetTrueAction implements Function0 {
    public final boolean shouldSet;
    public final MutableState state;

    /**
     * When shouldSet is false, invoke does nothing.
     */
    public SetTrueAction(MutableState state, boolean shouldSet) {
        this.shouldSet = shouldSet;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        if (this.shouldSet) {
            // Repeated calls keep writing true; nothing here ever resets the state to false.
            this.state.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
