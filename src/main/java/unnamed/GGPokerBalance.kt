/*
 * Single balance amount, kept as a BigDecimal for exact decimal values.
 */
package unnamed

import java.math.BigDecimal

data class GGPokerBalance(
    val balance: BigDecimal
)
