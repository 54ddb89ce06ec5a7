/*
 * Stores a modifier, a title and a click callback so FormComposables.LinkifyEmails can be called
 * again from a Function2 that takes a ViewStateHost and an Integer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposes FormComposables.LinkifyEmails with the stored arguments
public final class TitledContentInvoker implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String title;
    public final Function1 onClick;

    public TitledContentInvoker(int flags, androidx.compose.ui.Modifier modifier, String title, Function1 onClick) {
        this.modifier = modifier;
        this.title = title;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        ViewStateHost viewStateHost = (ViewStateHost) o;
        ((Integer) o2).getClass();
        // The Integer is only null-checked. spreadBits(1) is passed on every call and goes first
        // in LinkifyEmails' argument list.
        int spreadBits = MortonCode.spreadBits(1);
        androidx.compose.ui.Modifier modifier = this.modifier;
        String title = this.title;
        Function1 onClick = this.onClick;
        FormComposables.LinkifyEmails(spreadBits, viewStateHost, modifier, title, onClick);
        return Unit.INSTANCE;
    }
}
