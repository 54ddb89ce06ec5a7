package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetTrueAction implements Function0 {
    public final boolean shouldSet;
    public final MutableState state;

    /**
     * When z is false, invoke does nothing.
     */
    public SetTrueAction(MutableState mutableState2, boolean z) {
        this.shouldSet = z;
        this.state = mutableState2;
    }

    @Override
    public final Object invoke() {
        if (this.shouldSet) {
            this.state.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
