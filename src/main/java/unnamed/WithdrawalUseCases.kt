package unnamed

import com.pelvevan.domain.models.BankId
import com.pelvevan.domain.models.withdrawal.PaymentFormData
import com.pelvevan.domain.models.withdrawal.WithdrawalPaymentMethod
import com.pelvevan.domain.models.withdrawal.WithdrawalRequest
import com.pelvevan.domain.models.withdrawal.WithdrawalsData
import java.math.BigDecimal
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onStart

/** The withdrawal calls of the operator's API (restapi/v1/withdrawals and its bank variants). */
class WithdrawalApiRepository(private val api: WithdrawalApi) : WithdrawalRepository {

    override suspend fun getWithdrawals(selectedMethodId: Long?): WithdrawalsData {
        val data = api.getWithdrawals()
        val accounts = data.accounts.orEmpty().filterNotNull().map {
            WithdrawalPaymentMethod(it.uniqId, it.code, it.bank, BankId(it.bankId), it.account, it.name,
                it.minWithdrawAmount, it.maxWithdrawAmount, it.appImage ?: it.icon, it.subBankCode)
        }
        val banks = data.banks.orEmpty().filterNotNull().map {
            WithdrawalPaymentMethod(it.bankId.toString(), it.code, it.bankName, BankId(it.bankId), "", it.bankName,
                it.minWithdrawAmount, it.maxWithdrawAmount, it.appImage ?: it.icon, null,
                formData = it.formData?.map { field -> PaymentFormData(field.type, field.name, valueRegex = field.valueRegex) })
        }
        val requests = data.requests?.filterNotNull()?.map {
            WithdrawalRequest(it.amount.orEmpty(), it.id, it.account.orEmpty(), it.isUsed, it.cancelRequested, it.bank.orEmpty(),
                it.additionalData?.redirectUrl)
        }
        return WithdrawalsData(accounts, banks, requests, selectedPaymentMethodId = selectedMethodId)
    }

    /** A withdrawal of [amount] to the saved account or bank [id]. */
    override suspend fun requestWithdrawal(amount: BigDecimal, id: String): WithdrawalResponse =
        api.createWithdrawal(StartWithdrawalRequestDto(amount, id))

    /** A bank transfer of [amount] through bank [methodId] to the account, IBAN or wallet given. */
    override suspend fun withdraw(
        amount: BigDecimal,
        methodId: Long,
        phone: PhoneNumber?,
        account: String?,
        iban: String?,
        receiverSubBank: String?,
        cryptoWalletAddress: String?,
    ) = api.createBankWithdrawal(
        StartBankWithdrawalRequestDto(methodId, amount, 0, phone?.let { ExtraDetails(it.number) },
            account ?: cryptoWalletAddress, null, iban, receiverSubBank)
    )

    /** The page of bank [systemId] where the player finishes a withdrawal of [amount]. */
    override suspend fun getWithdrawalUrl(amount: BigDecimal, systemId: Long, userId: Long?, token: String?, language: String): String? =
        api.createBankWithdrawalV2(
            StartNomaPayWithdrawalRequestDto(systemId, amount, DepositUrls.successUrl, DepositUrls.cancelUrl, DepositUrls.backUrl)
        ).redirectUrl

    /** [amount] to the player's first saved account. */
    override suspend fun submitWithdrawal(amount: Long): WithdrawalResponse {
        val account = getWithdrawals(null).accounts.firstOrNull() ?: throw IllegalStateException("No bank account to withdraw to")
        return requestWithdrawal(amount.toBigDecimal(), account.id)
    }

    override suspend fun loadState(): Boolean = getWithdrawals(null).requests.orEmpty().isNotEmpty()

    override suspend fun submitWithdrawal(
        amount: BigDecimal,
        accountId: Long,
        method: WithdrawalMethod,
        currency: String,
        phoneNumber: String?,
        cardNumber: String?,
        swiftCode: String?,
    ): Any? = withdraw(amount, accountId, phoneNumber?.let(::PhoneNumber), cardNumber, null, swiftCode, null)

    override suspend fun createWithdrawal(amount: BigDecimal, accountId: Long, phoneNumber: String, bankName: String, swiftCode: String): Any? =
        withdraw(amount, accountId, PhoneNumber(phoneNumber), null, null, swiftCode, null)

    override suspend fun validateAmount(amount: BigDecimal, currency: String): Boolean =
        getWithdrawals(null).banks.any { amount >= it.minWithdrawAmount && amount <= it.maxWithdrawAmount }

    override suspend fun loadHistory(): List<*> = getWithdrawals(null).requests.orEmpty()

    override suspend fun confirmWithdrawal(withdrawalInfo: WithdrawalInfo): Boolean {
        api.confirmWithdrawal(ConfirmWithdrawalRequest(withdrawalInfo.id.toLong()))
        return true
    }

    override suspend fun cancelWithdrawal(accountId: Long): Boolean {
        api.cancelWithdrawal(CancelWithdrawalRequestDto(accountId))
        return true
    }
}

/** Asks for a withdrawal to a saved account or bank. */
class RequestWithdrawalUseCase(val repository: WithdrawalRepository)

/** Sends a bank transfer withdrawal with the form's details. */
class PaymentWithdrawalUseCase(val repository: WithdrawalRepository)

/** Gets the bank's page for a withdrawal finished there. */
class WithdrawalUrlUseCase(val repository: WithdrawalRepository)

/** The player's profile as the withdrawal screen shows it. */
class ProfileUseCase(val repository: ProfileRepository)

/** Moves money from the poker wallet back to the casino wallet (the method with system id -2). */
class WithdrawalSenderUseCase(private val api: PaymentApi) {
    sealed interface Result {
        data class Failure(val error: Throwable) : Result
        data object Success : Result
    }

    suspend fun send(amount: BigDecimal): Result = runCatching { api.withdraw(WithdrawalRequest2(amount)) }
        .fold({ Result.Success }, { Result.Failure(it) })
}

/** Tells the withdrawal screen to load its payment methods: once when it starts, then on each [changed]. */
class WithdrawalPaymentMethodsFetchUseCase {
    private val changes = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun changed() {
        changes.tryEmit(Unit)
    }

    companion object {
        @JvmStatic
        fun updates(useCase: WithdrawalPaymentMethodsFetchUseCase): Flow<Unit> = useCase.changes.onStart { emit(Unit) }
    }
}

/** The player's payment methods changed (an account added): collecting hands on each change not yet seen, as it comes. */
class PaymentMethodsRepository : Flow<Unit> {
    private val pending = Channel<Unit>(Channel.CONFLATED)

    fun changed() {
        pending.trySend(Unit)
    }

    override suspend fun collect(collector: FlowCollector<Unit>) {
        for (change in pending) collector.emit(change)
    }
}

/** The step the withdrawal amount's plus and minus buttons move by. */
fun AppConfig.amountStep(): BigDecimal = BigDecimal.TEN

/** The pattern a full phone number (prefix and number) must match. */
fun AppConfig.phoneRegex(): String = "^\\" + phonePrefix.removePrefix("+").let { "+$it" } + "[0-9]{6,12}$"

/** How the phone field shows a number. */
fun AppConfig.phoneMask(): String = "### ### ###"

/** The player's wallet as the withdrawal screen shows it. */
data class ProfileData(val balances: BalancesDto)

/** The analytics the withdrawal screen reports to. */
typealias EventLogger = EventSink2

typealias WithdrawalAnalytics = EventSink2

/** An analytics event of the withdrawal screen. */
typealias LogEvent = AnalyticsEvent

/** The dispatcher blocking work runs on. */
typealias QCoroutineDispatcher = kotlinx.coroutines.CoroutineDispatcher

/** The player's withdrawal methods and requests, with the poker wallet where the site offers it ([WithdrawalsUseCaseImpl]). */
typealias WithdrawalsUseCase = SettingsSyncSource

/** Exchange rates between the wallet's currencies. */
class LiveCurrencyRateFetcher

/** Formats the withdrawal screen's amounts. */
class MoneyFormatter
