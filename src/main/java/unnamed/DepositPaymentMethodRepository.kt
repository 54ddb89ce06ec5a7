package unnamed

import com.pelvevan.domain.models.BankId
import com.pelvevan.domain.models.deposit.DepositPaymentMethod
import java.math.BigDecimal

internal class DepositPaymentMethodRepository(
    private val api: Repository,
    private val balanceSource: BalanceSource,
    private val filter: AccountRepository,
    private val userProvider: AmountFormatter
) : SuspendableSource {
    private val paymentMethods: dm9<List<DepositPaymentMethod>> = em9.c(emptyList())
    private val mutex: hv6 = iv6.a()

    override suspend fun load() {
        // Locking here makes a clear wait for any running setEnabled, so the two never write the
        // list at once.
        mutex.e()
        try {
            paymentMethods.value = emptyList()
        } finally {
            mutex.k(null)
        }
    }

    /**
     * Replaces the stored list with a fresh fetch; the lock is released in finally even when a
     * call throws.
     */
    override suspend fun setEnabled(enabled: Boolean): List<DepositPaymentMethod> {
        mutex.e()
        try {
            var methods = api.getPaymentMethods()
            if (enabled) {
                val products = filter.getProducts()

                // GGPoker entry is added only for the first currency
                if (Product.GG_POKER in products) {
                    val currencyCode = hb5.k(userProvider.currency())
                    // The extra entry is added only when the user's currency parses to the first
                    // declared currency.
                    if (Money.Currency.parse(currencyCode) == Money.Currency.values()[0]) {
                        // Negative ids keep this synthetic entry apart from methods returned by
                        // the api.
                        val ggpoker = DepositPaymentMethod(
                            -2L,
                            BankId(-2L),
                            null,
                            "ggpoker",
                            "ggpoker",
                            BigDecimal.ZERO,
                            balanceSource.getBalance().realBalance,
                            null,
                            false,
                            false,
                            null,
                        )
                        // Appended last, after all fetched methods.
                        methods = methods + vo1.c(ggpoker)
                    }
                }
            }

            paymentMethods.value = methods
            return methods
        } finally {
            mutex.k(null)
        }
    }

    override fun getState(): x98 {
        return hb5.a(paymentMethods)
    }
}
