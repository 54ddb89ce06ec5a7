/*
 * Holds one shared list of deposit payment methods, which callers observe through a state flow.
 * setEnabled fetches the methods from the api, may append an extra GG_POKER entry, then publishes
 * the result. load clears the list. Both writers take the same mutex, so their updates never
 * interleave.
 */
package unnamed

import com.pelvevan.domain.models.BankId
import com.pelvevan.domain.models.deposit.DepositPaymentMethod
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex

internal class DepositPaymentMethodRepository(
    private val api: Repository,
    private val balanceSource: BalanceSource,
    private val accountRepository: AccountRepository,
    private val amountFormatter: AmountFormatter
) : SuspendableSource {
    private val paymentMethods: MutableStateFlow<List<DepositPaymentMethod>> = MutableStateFlow(emptyList())
    /**
     * Serializes load and setEnabled. It stays held across the suspending api, repository and
     * balance calls.
     */
    private val mutex: Mutex = Mutex()

    override suspend fun load() {
        mutex.lock()
        try {
            paymentMethods.value = emptyList()
        } finally {
            // Unlocks in finally, so a failed write still releases the lock.
            mutex.unlock(null)
        }
    }

    override suspend fun setEnabled(enabled: Boolean): List<DepositPaymentMethod> {
        mutex.lock()
        try {
            // Fetched fresh on every call. When enabled is false, this list is published
            // unchanged.
            var methods = api.getPaymentMethods()
            if (enabled) {
                val products = accountRepository.getProducts()

                // GGPoker entry is added only for the first currency
                if (Product.GG_POKER in products) {
                    val currencyCode = amountFormatter.currency().first()
                    // Reads only the first value the currency flow emits. The extra entry is added
                    // only when that parsed code matches the enum's first declared constant.
                    if (Money.Currency.parse(currencyCode) == Money.Currency.values()[0]) {
                        // Synthetic entry with id -2, bank id -2 and a zero amount. It carries the
                        // current real balance.
                        val ggpoker = DepositPaymentMethod(
                            -2L,
                            BankId(-2L),
                            null,
                            "ggpoker",
                            "ggpoker",
                            BigDecimal.ZERO,
                            balanceSource.fetchState().realBalance,
                            null,
                            false,
                            false,
                            null,
                        )
                        // Appended after the api entries, so when present it is always last.
                        methods = methods + listOf(ggpoker)
                    }
                }
            }

            // Publishing before returning means collectors and the caller see the same list.
            paymentMethods.value = methods
            return methods
        } finally {
            mutex.unlock(null)
        }
    }

    override val state: StateFlow<List<DepositPaymentMethod>>
        get() = paymentMethods.asStateFlow()
}
