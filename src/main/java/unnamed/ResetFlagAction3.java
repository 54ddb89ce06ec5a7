/*
 * A zero-argument action that sets the captured Compose state to false and returns Unit. Repeated
 * calls leave it false.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction3 implements Function0 {
    public final MutableState restartFlag;

    public ResetFlagAction3(MutableState restartFlag) {
        this.restartFlag = restartFlag;
    }

    @Override
    public final Object invoke() {
        this.restartFlag.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
