/*
 * A no-argument click callback that passes the FilterDateClick action singleton to the captured
 * action handler and returns Unit; every call sends that same instance.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.transactionhistory.TransactionHistoryAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TransactionFilterAction implements Function0 {
    public final Function1 callback;

    public TransactionFilterAction(Function1 callback) {
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.callback.invoke(TransactionHistoryAction.FilterDateClick.INSTANCE);
        return Unit.INSTANCE;
    }
}
