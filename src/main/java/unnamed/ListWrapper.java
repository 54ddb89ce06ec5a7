/*
 * Restart lambda that calls TransactionHistoryComposables.ListContent again with the arguments
 * captured at the first call.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.transactionhistory.TransactionHistoryComposables;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListWrapper implements Function2 {
    /**
     * Change flags from the original call, kept for the rerun.
     */
    public final int $$changed;
    public final Function0 $onRetry;
    public final Function1 $onTransactionClick;
    public final androidx.compose.ui.Modifier $modifier;
    public final boolean $showLoading;
    public final List $transactions;

    public ListWrapper(List transactions, Function1 onTransactionClick, boolean showLoading, Function0 onRetry, androidx.compose.ui.Modifier modifier, int changed) {
        this.$transactions = transactions;
        this.$onTransactionClick = onTransactionClick;
        this.$showLoading = showLoading;
        this.$onRetry = onRetry;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Bit 0 is set on the stored flags before spreadBits; for example 0b100 becomes 0b101. p2
        // is not read.
        TransactionHistoryComposables.ListContent(this.$transactions, this.$onTransactionClick, this.$showLoading, this.$onRetry, this.$modifier, (ViewStateHost)p1, MortonCode.spreadBits(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
