/*
 * Lists the closed set of reasons an action can be blocked. Because the interface is sealed, a
 * when over BlockReason can be exhaustive. Variants that need context carry it as data class
 * fields, and the rest are singletons.
 */
package unnamed

import com.pelvevan.domain.models.user.limits.ActiveLimitData
import java.math.BigDecimal

sealed interface BlockReason {
    /**
     * NoReason is a plain class rather than a data object, so equality is by identity and two
     * separate NoReason instances never compare equal with ==.
     */
    class NoReason : BlockReason
    data object Verification : BlockReason
    data class LowBalance(val balance: BigDecimal) : BlockReason
    data class LimitReaffirmation(val limits: List<ActiveLimitData>) : BlockReason
    data object Terms : BlockReason
    data object PlayLimits : BlockReason
    data object Threshold : BlockReason
    data object Withdrawal : BlockReason
    data object Deposit : BlockReason
    data object Bonuses : BlockReason
    data object PasswordChange : BlockReason
    data class AccountVerification(val isDepositBlocked: Boolean) : BlockReason
    data object SelfExcluded : BlockReason
    data class WithdrawalCorrection(val balanceChangedType: BalanceChangeType?) : BlockReason
    data object WithdrawalsBlocked : BlockReason
    data object DepositsBlocked : BlockReason
    data object Blacklisted : BlockReason
    data object Debtor : BlockReason
    data class NomapayBlockList(val reasonList: List<String>) : BlockReason
    data class VipTierProgress(val progressData: GameResultState) : BlockReason
}
