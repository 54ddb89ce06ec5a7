/*
 * Describes a quantity as either a currency amount with symbol placement or a plain count.
 */
package unnamed

import java.math.BigDecimal

sealed class Measure {
    data class Amount(
        val value: BigDecimal,
        val currencySymbol: String,
        val currencySignAtStart: Boolean,
    ) : Measure()
    data class Count(val value: Long) : Measure()
}
