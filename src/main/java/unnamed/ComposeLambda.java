/*
 * Stored call that composes one transaction history item from the captured transaction and the
 * host passed in at call time.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.transactionhistory.TransactionHistoryComposables;
import com.pelvevan.app.screens.mainmenu.main.transactionhistory.TransactionHistoryItems;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    public final TransactionHistoryItems.Transaction $item;

    public ComposeLambda(TransactionHistoryItems.Transaction item, int i) {
        this.$item = item;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ViewStateHost viewStateHost = (ViewStateHost) o;
        ((Integer) o1).getClass();
        // The flags are the fixed value 9 run through spreadBits. Neither the constructor's int
        // nor the call-time integer changes them.
        int $dirty$iv$iv = MortonCode.spreadBits(9);
        TransactionHistoryComposables.TransactionItem(this.$item, viewStateHost, $dirty$iv$iv);
        return Unit.INSTANCE;
    }
}
