/*
 * Function2 that re-invokes the BankTransferItem composable with the captured composer state and a
 * flag value derived from the stored flags. It ignores its integer argument apart from unboxing
 * it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeRestartAction implements Function2 {
    public final ComposerState composerState;
    public final int flags;

    public ComposeRestartAction(ComposerState composerState, int i) {
        this.composerState = composerState;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        ((Integer) obj2).intValue();
        // Sets the lowest bit before conversion; stored flags 4 become 5, and 5 stays 5.
        BankTransferComposables.BankTransferItem(this.composerState, viewStateHost, MortonCode.spreadBits(this.flags | 1));
        return Unit.INSTANCE;
    }
}
