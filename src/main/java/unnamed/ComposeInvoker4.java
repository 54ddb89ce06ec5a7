/*
 * Stores the arguments for TextLabel.DrawUnauthorizedHeader and replays them each time this
 * Function2 is invoked with a ViewStateHost, returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeInvoker4 implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final int changed;
    public final int defaults;

    public ComposeInvoker4(androidx.compose.ui.Modifier modifier, Function0 function0, Function0 function02, int i, int i2) {
        this.modifier = modifier;
        this.firstAction = function0;
        this.secondAction = function02;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost host = (ViewStateHost) obj;
        ((Integer) obj2).intValue();
        // The low bit is forced on before spreadBits, so a stored changed of 6 is passed as
        // spreadBits(7). The invocation's own second argument is unboxed and otherwise ignored.
        TextLabel.DrawUnauthorizedHeader(this.modifier, this.firstAction, this.secondAction, host, MortonCode.spreadBits(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
