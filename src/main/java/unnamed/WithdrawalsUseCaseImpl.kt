/*
 * Builds the withdrawals state from the repository, optionally appending a GG Poker bank entry or
 * flagging a credit-card warning, and publishes each result to a state flow that starts as null.
 * syncSettings holds a mutex for its whole run, so concurrent syncs run one after another and the
 * flow keeps the result of whichever finished last. Observers read the flow through
 * getSettingsFlow as a read-only view.
 */
package unnamed

import com.pelvevan.domain.models.BankId
import com.pelvevan.domain.models.withdrawal.WithdrawalPaymentMethod
import com.pelvevan.domain.models.withdrawal.WithdrawalsData
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex

internal class WithdrawalsUseCaseImpl(
    val withdrawalRepository: WithdrawalRepository,
    val paymentRepository: AccountRepository,
    val ggPokerRepository: GgPokerRepository,
    val amountFormatter: AmountFormatter,
) : SettingsSyncSource {

    val stateFlow: MutableStateFlow<WithdrawalsData?> = MutableStateFlow(null)
    val lock = Mutex()

    override suspend fun syncSettings(
        isGgPokerEnabled: Boolean,
        isCreditCardEnabled: Boolean,
        selectedPaymentMethodId: Long?
    ): WithdrawalsData? {
        // The finally block releases the lock even when a repository call throws; the exception
        // then propagates and the flow keeps its previous value.
        lock.lock()
        try {
            var current = withdrawalRepository.getWithdrawals(null).copy(selectedPaymentMethodId = selectedPaymentMethodId)
            // With both features off, payment methods are never loaded.
            if (!isGgPokerEnabled && !isCreditCardEnabled) {
                stateFlow.value = current
                return current
            }

            val methods = paymentRepository.loadPaymentMethods()
            // Each listed method applies its change, so GG_POKER listed twice would append two
            // bank entries.
            methods.forEach { method ->
                when {
                    isGgPokerEnabled && method == WithdrawalMethod.GG_POKER -> {
                        current = applyGgPokerBank(current)
                    }
                    isCreditCardEnabled && method == WithdrawalMethod.CREDIT_CARD_DISABLED -> {
                        current = current.copy(showCreditCardWarning = true)
                    }
                }
            }

            stateFlow.value = current
            return current
        } finally {
            lock.unlock(null)
        }
    }

    override fun getSettingsFlow(): StateFlow<WithdrawalsData?> = stateFlow.asStateFlow()

    suspend fun applyGgPokerBank(withdrawals: WithdrawalsData): WithdrawalsData {
        val currentCurrency = amountFormatter.currency().first()
        // The entry is added only when the current currency parses to the first Currency constant;
        // otherwise the data comes back unchanged.
        if (Money.Currency.parse(currentCurrency) != Money.Currency.values()[0]) {
            return withdrawals
        }

        // A failed balance lookup falls back to zero, so the entry is still added, with a maximum
        // withdrawal of 0.
        val balance = try {
            ggPokerRepository.getBalance()
        } catch (e: Exception) {
            GGPokerBalance(BigDecimal.ZERO)
        }

        // Synthetic bank entry that routes the withdrawal to GG Poker
        val ggPokerBank = WithdrawalPaymentMethod(
            id = "-2",
            code = null,
            iconUrl = "",
            bankId = BankId(-2L),
            account = "",
            name = "bank_name_ggpoker_withdrawal",
            bank = "bank_name_ggpoker_withdrawal",
            minWithdrawAmount = BigDecimal.ZERO,
            maxWithdrawAmount = balance.balance,
            subBankCode = null,
            formData = null,
        )

        return withdrawals.copy(
            banks = withdrawals.banks + listOf(ggPokerBank)
        )
    }
}
