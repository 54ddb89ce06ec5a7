package unnamed

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/** Answer of user/balances. */
data class BalancesDto(
    @SerializedName("playable_balance") val playableBalance: BigDecimal?,
    @SerializedName("bonus_balance") val bonusBalance: BigDecimal?,
    @SerializedName("real_balance") val realBalance: BigDecimal?,
    @SerializedName("casino_bonus_balance") val casinoBonusBalance: BigDecimal?,
    @SerializedName("sport_bonus_balance") val sportBonusBalance: BigDecimal?,
    @SerializedName("withdrawable_balance") val withdrawableBalance: BigDecimal?,
    @SerializedName("locked_balance") val lockedBalance: BigDecimal?,
    @SerializedName("currency") val currency: String?,
)

/** The balances as the app holds them: an amount the server leaves out is zero; no win/loss totals here. */
fun BalancesDto.toBalances(): Balances = Balances(
    playableBalance = playableBalance ?: BigDecimal.ZERO,
    bonusBalance = bonusBalance ?: BigDecimal.ZERO,
    realBalance = realBalance ?: BigDecimal.ZERO,
    casinoBonusBalance = casinoBonusBalance ?: BigDecimal.ZERO,
    sportBonusBalance = sportBonusBalance ?: BigDecimal.ZERO,
    withdrawableBalance = withdrawableBalance ?: BigDecimal.ZERO,
    lockedBalance = lockedBalance ?: BigDecimal.ZERO,
)
