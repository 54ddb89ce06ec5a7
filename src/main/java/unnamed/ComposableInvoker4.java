/*
 * Function2 that, when invoked with a ViewStateHost and a Number, calls DialogLayout with the
 * captured click handler, content, block and index.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker4 implements Function2 {
    public final Function0 onClick;
    public final ComposableLambda2 content;
    public final Function2 block;
    public final int changedFlags;
    public final int index;

    public ComposableInvoker4(Function0 onClick, ComposableLambda2 content, Function2 block, int changedFlags, int index) {
        this.onClick = onClick;
        this.content = content;
        this.block = block;
        this.changedFlags = changedFlags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object arg, Object arg1) {
        ViewStateHost host = (ViewStateHost)arg;
        ((Number)arg1).intValue();
        // Bit 0 of the captured flags is forced on before they pass through MortonCode.spreadBits;
        // for example, flags 4 become 5.
        int changedBits = MortonCode.spreadBits(changedFlags | 1);
        ResponsibleGamingComposablesKt.DialogLayout(onClick, content, block, host, changedBits, index);

        return Unit.INSTANCE;
    }
}
