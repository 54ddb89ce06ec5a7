/*
 * One transaction-summary row, holding its row type and a BigDecimal amount.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.transactionsummary.TransactionSummaryViewModel.SummaryRowType
import java.math.BigDecimal

data class TransactionSummaryListItem(
    val type: SummaryRowType,
    val value: BigDecimal,
)
