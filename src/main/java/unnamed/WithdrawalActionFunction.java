/*
 * A recomposition lambda that calls BankLogoButton again with the captured action. Its stored
 * flags get bit 0 set and are passed through ChangedFlags.update; p2 is unboxed but not used.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.pelvevan.app.screens.mainmenu.main.withdrawal.WithdrawalScreen;

public final class WithdrawalActionFunction implements Function2 {
    public final Function0 action;
    public final int changedFlags;

    @Override
    public final Object invoke(Object p1, Object p2) {
        ViewStateHost host = (ViewStateHost) p1;
        ((Integer) p2).intValue();
        int flags = ChangedFlags.update(this.changedFlags | 1);

        WithdrawalScreen.BankLogoButton(this.action, host, flags);
        return Unit.INSTANCE;
    }

    /**
     * The flags come first and the action second, the reverse of the field order.
     */
    public WithdrawalActionFunction(int changedFlags, Function0 action) {
        this.action = action;
        this.changedFlags = changedFlags;
    }
}
