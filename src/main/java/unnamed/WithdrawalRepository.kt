package unnamed

import java.math.BigDecimal

/**
 * Suspending operations for withdrawals. Every call must run inside a coroutine.
 */
interface WithdrawalRepository {
    suspend fun loadState(): Boolean
    /**
     * Phone, card and SWIFT values are nullable, so callers pass only those the chosen method
     * uses.
     */
    suspend fun submitWithdrawal(
        amount: BigDecimal,
        accountId: Long,
        method: WithdrawalMethod,
        currency: String,
        phoneNumber: String?,
        cardNumber: String?,
        swiftCode: String?
    ): Any?
    suspend fun createWithdrawal(
        amount: BigDecimal,
        accountId: Long,
        phoneNumber: String,
        bankName: String,
        swiftCode: String
    ): Any?
    suspend fun validateAmount(amount: BigDecimal, currency: String): Boolean
    suspend fun loadHistory(): List<*>
    /**
     * Returns whether the confirmation succeeded, as a Boolean.
     */
    suspend fun confirmWithdrawal(
        withdrawalInfo: WithdrawalInfo
    ): Boolean
    suspend fun cancelWithdrawal(
        accountId: Long
    ): Boolean
}
