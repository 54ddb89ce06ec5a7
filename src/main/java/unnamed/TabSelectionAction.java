/*
 * Click handler that sends a fixed action to the callback. Selector 0 sends
 * BalanceAction.Withdraw, and any other value sends TransactionHistoryAction.FilterDateClick.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.balanceoverview.BalanceAction;
import com.pelvevan.app.screens.mainmenu.main.transactionhistory.TransactionHistoryAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TabSelectionAction implements Function0 {
    public final int selector;
    public final Function1 callback;

    public TabSelectionAction(int selector, Function1 callback) {
        this.selector = selector;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Both branches pass a singleton instance, so repeated clicks send the same object.
        switch (this.selector) {
            case 0:
                this.callback.invoke(BalanceAction.Withdraw.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(TransactionHistoryAction.FilterDateClick.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
