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
        MutableState mutableState2 = this.state;
        // Flips the stored Boolean; a null value throws NullPointerException on unboxing.
        mutableState2.setValue(!((Boolean)mutableState2.getValue()));
        return Unit.INSTANCE;
    }
}
