package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Reports a toggle for the given key and value with the inverse of the current boolean state.
 */
public final class ToggleHandler implements Function1 {
    public final Function3 callback;
    public final String key;
    public final MutableState state;

    public ToggleHandler(Function3 function3, String str, MutableState mutableState2) {
        this.callback = function3;
        this.key = str;
        this.state = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        String value = (String) obj;
        value.getClass();
        // Sends the new value to the callback; the state itself is not changed here.
        Boolean bool = !((Boolean) this.state.getValue()).booleanValue();
        this.callback.invoke(this.key, value, bool);
        return Unit.INSTANCE;
    }
}
