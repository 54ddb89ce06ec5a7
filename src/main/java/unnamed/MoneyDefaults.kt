/*
 * Holds one shared BigDecimal default amount, kept at scale 2 through its string form.
 */
package unnamed

import java.math.BigDecimal

object MoneyDefaults {
    val DEFAULT_AMOUNT: BigDecimal = BigDecimal("0.50")
}
