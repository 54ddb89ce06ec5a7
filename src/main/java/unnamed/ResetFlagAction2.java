/*
 * Sets the given Compose MutableState to false each time it is invoked and returns Unit. Repeated
 * calls leave it false.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction2 implements Function0 {
    public final MutableState flag;

    @Override
    public final Object invoke() {
        this.flag.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    public ResetFlagAction2(MutableState flag) {
        this.flag = flag;
    }
}
