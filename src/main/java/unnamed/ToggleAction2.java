package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction2 implements Function0 {
    public final MutableState2 state;

    public ToggleAction2(MutableState2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        MutableState2 mutableState2 = this.state;
        // Flips the stored Boolean; a null value throws NullPointerException on unboxing.
        mutableState2.setValue(!((Boolean)mutableState2.getValue()));
        return Unit.INSTANCE;
    }
}
