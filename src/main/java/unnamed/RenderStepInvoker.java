/*
 * Composable callback that draws one item row through ComposeFormUtils.ItemRow from the stored
 * state and result handler.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RenderStepInvoker implements Function2 {
    public final ItemRowModel.State stateHolder;
    public final Function1 onResult;

    public RenderStepInvoker(final ItemRowModel.State stateHolder, final Function1 onResult, final int flags) {
        this.stateHolder = stateHolder;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke(final Object $noName_0, final Object n) {
        ((Number) n).intValue();
        // The first argument must be a ViewStateHost. The flags come from RecomposeFlags.update(9)
        // and do not depend on the changed argument.
        ComposeFormUtils.ItemRow(this.stateHolder, this.onResult, (ViewStateHost) $noName_0, RecomposeFlags.update(9));
        return Unit.INSTANCE;
    }
}
