/*
 * Holds the items, modifier and title for one ComposableRenderer.render call, so that the call can
 * be replayed as a Function2 of a ViewStateHost and an Integer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposes ComposableRenderer.render with the stored arguments
public final class ComposableInvoker implements Function2 {
    public final ImmutableList2 items;
    public final androidx.compose.ui.Modifier modifier;
    public final String title;

    public ComposableInvoker(ImmutableList2 items, androidx.compose.ui.Modifier modifier, String title, int flags) {
        this.items = items;
        this.modifier = modifier;
        this.title = title;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        ViewStateHost viewStateHost = (ViewStateHost) o;
        ((Integer) o2).getClass();
        // The incoming Integer is only null-checked. The value passed on is always spreadBits(1),
        // whatever the caller supplied.
        int spreadBits = MortonCode.spreadBits(1);
        androidx.compose.ui.Modifier modifier = this.modifier;
        ComposableRenderer.render(this.items, modifier, this.title, viewStateHost, spreadBits);
        return Unit.INSTANCE;
    }
}
