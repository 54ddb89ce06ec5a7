/*
 * Formats a loading state's amount as BonusInfo and passes it on only when its text has changed.
 */
package unnamed

import java.math.BigDecimal
import java.util.Objects

fun decimalInputCoroutine(source: LoadingState, code: CurrencyCode.Entry?, current: BonusInfo, handler: (BonusInfo) -> Unit) {
    val bigDecimal: BigDecimal = when (source) {
        LoadingState.Empty -> BigDecimal.ZERO
        is LoadingState.Value -> {
            val amount = source.amount
            val digits = code?.catalog?.digits ?: 0
            // With 2 digits, 12.34 becomes 1234, and a null code or catalog shifts by 0.
            amount.movePointRight(digits)
        }
        else -> {
            fail()
            return
        }
    }
    val formatted = formatAmount(BonusInfo(Objects.requireNonNull(bigDecimal.toPlainString()), 0L, 6), code, true)
    if (formatted.value.text != current.value.text) {
        handler(formatted)
    }
}
