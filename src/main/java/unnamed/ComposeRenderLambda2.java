/*
 * Restart lambda that redraws ComposeUiHelpers.TintedIcon with the captured int and ColorDefaults
 * item whenever the composer invokes it with a host.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeRenderLambda2 implements Function2 {
    public final int flags;
    public final ColorDefaults item;
    public final int changed;

    public ComposeRenderLambda2(int flags, ColorDefaults item, int changed) {
        this.flags = flags;
        this.item = item;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ViewStateHost viewStateHost = (ViewStateHost) p1;
        ((Integer) p2).getClass();
        int changedFlags = this.changed;
        // The stored changed word has its low bit forced on before MortonCode.spreadBits, e.g. 6
        // becomes spreadBits(7).
        ComposeUiHelpers.TintedIcon(this.flags, this.item, viewStateHost, MortonCode.spreadBits(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
