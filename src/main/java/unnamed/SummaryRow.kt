package unnamed

import com.pelvevan.app.screens.mainmenu.main.transactionsummary.TransactionSummaryViewModel
import java.math.BigDecimal

/** One figure of the transaction summary. */
data class SummaryRow(val type: TransactionSummaryViewModel.Type, val amount: BigDecimal)

/** Tap on a summary row's info icon. */
typealias SummaryRowClickHandler = (TransactionSummaryViewModel.Type) -> Unit
