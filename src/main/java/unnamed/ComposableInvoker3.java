/*
 * Captures the arguments of a phone-number form field so the field can be composed again later.
 * invoke casts its first argument to the composer host and passes the captured values unchanged to
 * ComposeFormUtils.PhoneNumberField.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableInvoker3 implements Function2 {

    public final androidx.compose.ui.Modifier modifier;
    public final FormState state;
    public final int flags;
    public final InputFieldState colors;
    public final boolean enabled;
    public final Function3 content;

    public ComposableInvoker3(androidx.compose.ui.Modifier modifier, FormState state, int flags, InputFieldState colors, boolean enabled, Function3 content, int defaults) {
        this.modifier = modifier;
        this.state = state;
        this.flags = flags;
        this.colors = colors;
        this.enabled = enabled;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ViewStateHost composer = (ViewStateHost) p0;
        ((Integer) p1).getClass();
        // The second argument must be a non-null Integer but is otherwise unused. The changed mask
        // is spread from a fixed constant rather than from that argument or the stored flags.
        int changed = MortonCode.spreadBits(65);
        ComposeFormUtils.PhoneNumberField(modifier, state, flags, colors, enabled, content, composer, changed);
        return Unit.INSTANCE;
    }
}
