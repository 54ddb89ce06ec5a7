/*
 * Wraps a ChipGroup call as a two-argument composable lambda. The first argument is cast to
 * ViewStateHost and used as the composer, and the second is an Integer that is only null-checked.
 * The stored modifier, item list and session id are passed through unchanged.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CompositionInvoker implements Function2 {
    public final androidx.compose.ui.Modifier content;
    public final ArrayList items;
    public final long sessionId;

    public CompositionInvoker(androidx.compose.ui.Modifier content, ArrayList items, long sessionId, int i) {
        this.content = content;
        this.items = items;
        this.sessionId = sessionId;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ViewStateHost composer = (ViewStateHost) p0;
        ((Integer) p1).getClass();
        // The changed flags come from MortonCode.spreadBits(7), not from the incoming Integer.
        int changed = MortonCode.spreadBits(7);
        SettingsComposablesKt.ChipGroup(this.content, this.items, this.sessionId, composer, changed);
        return Unit.INSTANCE;
    }
}
