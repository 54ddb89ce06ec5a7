package unnamed

import java.math.BigDecimal

/**
 * Every amount is a non-null BigDecimal except totalWin and totalLoss, which may be null.
 */
data class Balances(
    val playableBalance: BigDecimal,
    val bonusBalance: BigDecimal,
    val realBalance: BigDecimal,
    val casinoBonusBalance: BigDecimal,
    val sportBonusBalance: BigDecimal,
    val withdrawableBalance: BigDecimal,
    val lockedBalance: BigDecimal,
    val totalWin: BigDecimal?,
    val totalLoss: BigDecimal?
)
