/*
 * On each string event, calls the callback with its fixed key, the string and the opposite of the
 * current Boolean state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ToggleHandler implements Function1 {
    public final Function3 callback;
    public final String key;
    public final MutableState state;

    public ToggleHandler(Function3 callback, String key, MutableState state) {
        this.callback = callback;
        this.key = key;
        this.state = state;
    }

    @Override
    public final Object invoke(Object valueArg) {
        String value = (String) valueArg;
        value.getClass();
        // Only computes the flipped value and never writes it back. For example, a state of true
        // gives false to the callback, and the state stays true unless the callback changes it. A
        // null state value throws NullPointerException.
        Boolean toggled = !((Boolean) this.state.getValue()).booleanValue();
        this.callback.invoke(this.key, value, toggled);
        return Unit.INSTANCE;
    }
}
