/*
 * Deferred composable call that, when invoked with a ViewStateHost, renders PopoverWithPlacement
 * from the modifier, texts, style, click handler and shape captured at construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeButtonContent implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String title;
    public final String subtitle;
    public final PopoverStyle style;
    public final Function0 onClick;
    public final ComposableLambda2 shape;
    public final int flags;

    public ComposeButtonContent(androidx.compose.ui.Modifier modifier, String title, String subtitle, PopoverStyle popoverStyle, Function0 onClick, ComposableLambda2 composableLambda, int flags) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.style = popoverStyle;
        this.onClick = onClick;
        this.shape = composableLambda;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object arg) {
        ViewStateHost host = (ViewStateHost) obj;
        ((Integer) arg).getClass();
        // The Integer argument is only checked for null. The value passed on is the stored flags
        // with bit 0 forced on and run through MortonCode.spreadBits, so for example 6 becomes 7
        // before the call.
        int changed = MortonCode.spreadBits(this.flags | 1);
        PopoverComposablesKt.PopoverWithPlacement(this.modifier, this.title, this.subtitle, this.style, this.onClick, this.shape, host, changed);
        return Unit.INSTANCE;
    }
}
