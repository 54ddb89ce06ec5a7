/*
 * Boolean callback that copies each value it receives into one Compose state, but only while a
 * second state reads true.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanGatedSetter implements Function1 {
    public final MutableState gate;
    public final MutableState target;

    public BooleanGatedSetter(MutableState gate, MutableState target) {
        this.gate = gate;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object valueArg) {
        boolean value = ((Boolean) valueArg).booleanValue();
        // When the gate is false the value is dropped, not queued; for example, invoke(true) with
        // the gate false leaves the target unchanged.
        if (((Boolean) this.gate.getValue()).booleanValue()) {
            this.target.setValue(Boolean.valueOf(value));
        }
        return Unit.INSTANCE;
    }
}
