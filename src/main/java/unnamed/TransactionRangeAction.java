/*
 * No-argument action that sends the range screen's Confirm event to the captured callback and
 * returns Unit.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.transactionhistory.range.Event;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TransactionRangeAction implements Function0 {

    public final Function1 callback;

    public TransactionRangeAction(final Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(Event.Confirm.INSTANCE);
        return Unit.INSTANCE;
    }
}
