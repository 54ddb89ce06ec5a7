package unnamed

import com.pelvevan.app.screens.mainmenu.main.transactionhistory.Transaction
import com.pelvevan.domain.models.transactions.TransactionHistoryFilters
import java.math.BigDecimal
import java.time.ZonedDateTime

/** One page of the player's transactions, mapped for the history list. */
data class TransactionHistoryPage(val items: List<Transaction>, val page: Int, val totalPages: Int)

/**
 * Reads the player's transactions from restapi/v2/user/transactions, a page at a time, for a date
 * range (whole days, "yyyy-MM-dd") and the transaction types switched on in the filters.
 */
class TransactionHistoryService(val api: PersonalApi) {

    /** The operator's transaction types: deposit, withdrawal, bet, win, bonus, poker transfer. */
    val transactionTypes: List<Int> = listOf(1, 2, 3, 4, 5, 6)

    suspend fun loadTransactions(
        page: Int,
        from: ZonedDateTime?,
        to: ZonedDateTime?,
        filters: TransactionHistoryFilters,
    ): TransactionHistoryPage {
        val selected = filters.transactionTypeIds.filterValues { it }.keys.sorted()
        val response = api.getTransactions(
            page,
            from?.format(DateFormats.dateFormatter).orEmpty(),
            to?.format(DateFormats.dateFormatter).orEmpty(),
            selected,
        )
        val items = response.items.map { dto ->
            Transaction(
                id = dto.getTransactionId(),
                name = dto.getTranslatedTitle(),
                date = ZonedDateTime.parse(dto.getDate()),
                amount = dto.getRawAmount().toBigDecimalOrNull() ?: BigDecimal.ZERO,
                formattedAmount = dto.getAmount().removePrefix("-"),
                isIncome = dto.isIncoming(),
                isWinning = false,
            )
        }
        return TransactionHistoryPage(items, response.page, response.totalPages)
    }
}
