/*
 * Compose callback that draws an icon row with the stored visibility flag and adjusted changed
 * flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker5 implements Function2 {
    public final boolean visible;
    public final int changed;

    public ComposableInvoker5(boolean visible, int changed) {
        this.visible = visible;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored flags get their lowest bit set before spreadBits, and the incoming changed
        // argument is unboxed and then ignored.
        int spreadBits = MortonCode.spreadBits(this.changed | 1);
        IconComposablesKt.drawIconRow(this.visible, composer, spreadBits);
        return Unit.INSTANCE;
    }
}
