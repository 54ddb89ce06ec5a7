/*
 * Holds account balance amounts as BigDecimal, each defaulting to zero except totalWin and
 * totalLoss, which default to null.
 */
package unnamed

import java.math.BigDecimal

/**
 * Generated equals uses BigDecimal.equals, which also compares scale, so 1.0 and 1.00 make
 * otherwise equal instances differ.
 */
data class Balances(
    val playableBalance: BigDecimal = BigDecimal.ZERO,
    val bonusBalance: BigDecimal = BigDecimal.ZERO,
    val realBalance: BigDecimal = BigDecimal.ZERO,
    val casinoBonusBalance: BigDecimal = BigDecimal.ZERO,
    val sportBonusBalance: BigDecimal = BigDecimal.ZERO,
    val withdrawableBalance: BigDecimal = BigDecimal.ZERO,
    val lockedBalance: BigDecimal = BigDecimal.ZERO,
    val totalWin: BigDecimal? = null,
    val totalLoss: BigDecimal? = null
)
