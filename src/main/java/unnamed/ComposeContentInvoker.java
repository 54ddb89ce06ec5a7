/*
 * Holds a continue button's modifier, click callback, enabled state and flags so the button can be
 * re-run against a composer. invoke forwards them to ComposeFormUtils.ContinueButton.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentInvoker implements Function2 {

    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final Function0 onClick;
    public final int flags;

    public ComposeContentInvoker(int flags, androidx.compose.ui.Modifier modifier, Function0 onClick, boolean enabled) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ViewStateHost composer = (ViewStateHost) p0;
        ((Integer) p1).getClass();
        // Bit 0 is always set before the flags are spread into the changed mask, so stored flags
        // of 4 become 5.
        int flags = this.flags | 1;
        ComposeFormUtils.ContinueButton(MortonCode.spreadBits(flags), composer, modifier, onClick, enabled);
        return Unit.INSTANCE;
    }
}
