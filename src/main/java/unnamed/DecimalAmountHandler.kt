/*
 * Declares three suspending operations around BigDecimal amounts, each with an untyped result.
 */
package unnamed

import java.math.BigDecimal

interface DecimalAmountHandler {
    suspend fun awaitResult(): Any?

    suspend fun convertAmount(amount: BigDecimal): Any?

    suspend fun validateAmount(amount: BigDecimal): Any?
}
