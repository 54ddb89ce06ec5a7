/*
 * Compose restart lambda that calls the toolbar menu button again with the captured click action
 * whenever the composer invokes it with a host.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.pelvevan.casino.ui.screens.game.GameToolbarKt;

public final class ComposeActionLambda2 implements Function2 {
    public final Function0 onAction;
    public final int flags;

    public ComposeActionLambda2(int flags, Function0 onAction) {
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ViewStateHost viewStateHost = (ViewStateHost) p1;
        ((Integer) p2).intValue();
        int currentFlags = this.flags;
        // The low bit of the captured flags is forced on before spreading, e.g. flags 4 is sent as
        // MortonCode.spreadBits(5).
        GameToolbarKt.ToolbarMenuButton(this.onAction, viewStateHost, MortonCode.spreadBits(currentFlags | 1));
        return Unit.INSTANCE;
    }
}
