/*
 * One-argument callback that forwards the captured value, the received name and the negation of
 * the current enabled state to a three-argument callback.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ToggleCallback implements Function1 {
    public final MutableState enabled;
    public final Function3 callback;
    public final String value;

    public ToggleCallback(Function3 callback, String value, MutableState enabled) {
        this.callback = callback;
        this.value = value;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object nameArg) {
        String name = (String) nameArg;
        name.getClass();
        // The flag is read when the callback is invoked, so a true state sends false. The state
        // itself is not changed here.
        this.callback.invoke(this.value, name, Boolean.valueOf(!((Boolean) this.enabled.getValue()).booleanValue()));
        return Unit.INSTANCE;
    }
}
