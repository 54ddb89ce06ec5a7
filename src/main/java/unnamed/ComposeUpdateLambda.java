package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeUpdateLambda implements Function2 {
    public final int changedBits;
    public final ActionScope item;
    public final ComposeAction action;

    @Override
    public final Object invoke(Object composer, Object flags) {
        ViewStateHost composerVal = (ViewStateHost) composer;
        ((Integer) flags).intValue();
        // The flags argument is ignored. The stored bits are passed with bit 0 forced on.
        AmountInputKt.ErrorMessage(item, action, composerVal, Utils.updateChangedFlags(changedBits | 1));
        return Unit.INSTANCE;
    }

    public ComposeUpdateLambda(ActionScope item, ComposeAction action, int changedBits) {
        this.item = item;
        this.action = action;
        this.changedBits = changedBits;
    }
}
