/*
 * Turns a two-argument call into one call to WalletComposablesKt.BalanceItem. It passes the stored
 * promotion, content and close callback, the host taken from the first argument, and the value
 * from MortonCode.spreadBits(1). The second argument is only checked for null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionPairFunction implements Function2 {
    public final Promotion state;
    public final Function2 content;
    public final Function0 onClose;

    @Override
    public final Object invoke(Object p1, Object p2) {
        ActionPairFunction action = this;
        ViewStateHost host = (ViewStateHost) p1;
        // getClass() is here only to throw NullPointerException when the second argument is null;
        // its result is dropped.
        p2.getClass();
        int mask = MortonCode.spreadBits(1);
        Promotion state = action.state;
        Function2 content = action.content;
        Function0 onClose = action.onClose;
        WalletComposablesKt.BalanceItem(state, content, onClose, host, mask);
        return Unit.INSTANCE;
    }

    public ActionPairFunction(Promotion state, Function2 content, Function0 onClose, int arity) {
        this.state = state;
        this.content = content;
        this.onClose = onClose;
    }
}
