/*
 * Declares the suspend operations for withdrawals: loading state and history, checking amounts,
 * and creating, submitting, confirming, cancelling or requesting withdrawals, plus getting a
 * withdrawal URL. It holds no code of its own, so every result depends on the implementation.
 */
package unnamed

import com.pelvevan.domain.models.withdrawal.WithdrawalsData
import java.math.BigDecimal

interface WithdrawalRepository {
    suspend fun loadState(): Boolean
    /**
     * Overloaded with submitWithdrawal(amount: Long); Kotlin picks the overload by argument types.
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
    suspend fun confirmWithdrawal(
        withdrawalInfo: WithdrawalInfo
    ): Boolean
    suspend fun cancelWithdrawal(
        accountId: Long
    ): Boolean

    /** The saved accounts, the banks and the pending requests; [selectedMethodId] is the method to show selected. */
    suspend fun getWithdrawals(selectedMethodId: Long?): WithdrawalsData
    suspend fun requestWithdrawal(amount: BigDecimal, id: String): WithdrawalResponse
    /**
     * The nullable parameters may be left null; the call returns Unit.
     */
    suspend fun withdraw(
        amount: BigDecimal,
        methodId: Long,
        phone: PhoneNumber?,
        account: String?,
        iban: String?,
        receiverSubBank: String?,
        cryptoWalletAddress: String?,
    )
    /**
     * The result is nullable, so callers must handle a missing URL.
     */
    suspend fun getWithdrawalUrl(amount: BigDecimal, systemId: Long, userId: Long?, token: String?, language: String): String?
    suspend fun submitWithdrawal(amount: Long): Any?
}
