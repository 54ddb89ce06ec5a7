package com.pelvevan.app.screens.mainmenu.main.deposit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import com.pelvevan.app.R
import com.pelvevan.domain.models.AppError
import com.pelvevan.app.screens.otp.OTPData
import com.pelvevan.domain.models.deposit.DepositPaymentMethod
import com.pelvevan.domain.models.deposit.DepositSource
import java.math.BigDecimal
import java.util.UUID
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.AmountInputState
import unnamed.AppConfig
import unnamed.BaseViewModel
import unnamed.CurrencyCode
import unnamed.DepositDataSource
import unnamed.DepositEvent
import unnamed.DepositStatus
import unnamed.ErrorMapper
import unnamed.FlowState
import unnamed.PaymentMethodWrap
import unnamed.PendingPayment
import unnamed.SingleLiveEvent
import unnamed.ValidationError
import unnamed.ValidationResult
import unnamed.launchFlowWithDefaults

/**
 * The deposit screen: the cashier's payment methods, the amount (checked against the chosen
 * method's limits), the method's phone field and a bonus code. Submitting starts the deposit at
 * the cashier and opens its payment page; the deposit's status is then read back from the cashier.
 */
class DepositViewModel(
    private val repository: DepositDataSource,
    private val appConfig: AppConfig,
    val errorFormatter: ErrorMapper,
) : BaseViewModel() {

    /** Where the deposit screen goes next. */
    /** The payment methods' list: hidden while it is rebuilt, else shown with its methods. */
    sealed interface PaymentMethodsState {
        data object Hidden : PaymentMethodsState
        data class Visible(val methods: List<PaymentMethodWrap>) : PaymentMethodsState
    }

    sealed interface Navigation {
        data object AddBankAccountEffect : Navigation
        data object AdditionalInformationEffect : Navigation
        data object BackEffect : Navigation
        data class DeeplinkEffect(val deeplink: String) : Navigation
        data class DepositWebViewEffect(
            val bankId: Long,
            val depositSource: DepositSource,
            val depositRequestId: String,
        ) : Navigation
        data object DepositCancelledEffect : Navigation
        data object DepositInProgressEffect : Navigation
        data object UpdateDetailsEffect : Navigation
        data object UnspecifiedEffect : Navigation
        data object DepositInProgressSuccessEffect : Navigation
        data object WebViewEffect : Navigation
        data object ContactUsEffect : Navigation
        data object FaqEffect : Navigation
        data object FullDepositEffect : Navigation
        data object CloseDepositEffect : Navigation
        data class OtpScreenEffect(val otpData: OTPData) : Navigation
    }

    /** The payment methods: not loaded yet, or the list to choose from. */
    sealed interface DepositState {
        data object Idle : DepositState
        data class ReadyState(val depositMethods: List<DepositMethod>) : DepositState
    }

    val effects = SingleLiveEvent<Navigation>()
    val errors = SingleLiveEvent<Throwable>()

    /** Deposit links the lobby hands to this screen when the player comes back from the cashier. */
    val deeplink = SingleLiveEvent<String>()

    /** One-shot things the screen shows in a dialog. */
    val events = Channel<DepositEvent>(Channel.BUFFERED)

    /** What the deposit flow reports while a deposit is under way. */
    val actionChannel = Channel<DepositEffect>(Channel.BUFFERED)

    val payments = MutableStateFlow<DepositState>(DepositState.Idle)
    val selectedDeposit = MutableStateFlow<DepositMethod?>(null)
    val state = MutableStateFlow(AmountInputState.Empty)
    val amountValidation = MutableStateFlow<ValidationResult>(ValidationResult.Idle)
    val globalProgressVisible = MutableStateFlow(false)
    val currencyProvider = MutableStateFlow(appConfig.currencySymbol)

    /** The text of the selected method's phone field. */
    val phoneInput = FlowState("")
    val phoneNumber = phoneInput.asFlow()
    val validationState = MutableStateFlow<ValidationResult>(ValidationResult.Idle)

    /** The bonus code sent with the deposit; empty for none. */
    val promoCode = FlowState("")

    /** True once a payment method is chosen. */
    val canSubmit = MutableLiveData(false)

    val settings = Settings

    /** The language the FAQ page is opened in. */
    val defaultText: String get() = java.util.Locale.getDefault().language

    /** The request id of the deposit started last, while its result is not known. */
    var lastRequestId: String? = null
        private set

    init {
        loadMethods()
        repository.getLastInputAmount().toBigDecimalOrNull()?.let { state.value = AmountInputState(it) }
    }

    private fun loadMethods() = launchFlowWithDefaults({ globalProgressVisible.value = it }, errors::setValue) {
        val methods = repository.fetchPaymentMethods().map { method ->
            DepositMethod(method.id.toString(), method, method.formData.orEmpty().any { it.type?.contains("phone", true) == true })
        }
        payments.value = DepositState.ReadyState(methods)
    }

    fun retryDialogRetryButtonClicked() = loadMethods()

    fun retryDialogBackButtonClicked() {
        effects.value = Navigation.BackEffect
    }

    fun onAction(action: DepositAction) {
        when (action) {
            is DepositAction.ChangeAmount -> changeAmount(action.newAmount)
            DepositAction.PlusClick -> changeAmount((state.value.amount() ?: BigDecimal.ZERO) + BigDecimal.ONE)
            DepositAction.MinusClick -> changeAmount(((state.value.amount() ?: BigDecimal.ZERO) - BigDecimal.ONE).max(BigDecimal.ZERO))
            is DepositAction.SelectPayment -> selectPayment(action.payment)
            is DepositAction.PaymentClick -> if (action.payment.payment.isInfoModal) {
                events.trySend(DepositEvent.OpenPayment(PendingPayment(action.payment)))
            }
            is DepositAction.ChangePaymentInput -> phoneInput.value = action.newInput
            is DepositAction.ChangeBonusCode -> promoCode.value = action.newCode
            is DepositAction.ChangeActiveCurrency -> currencyProvider.value = action.currency.type.code
            DepositAction.Deposit -> submit()
            DepositAction.CloseDeposit -> effects.value = Navigation.CloseDepositEffect
            DepositAction.CloseQRRedirect -> actionChannel.trySend(DepositEffect.HideQRRedirect)
            DepositAction.ClosePaymentInfo -> actionChannel.trySend(DepositEffect.HidePaymentInfo)
            DepositAction.AdditionalInfoClick -> effects.value = Navigation.AdditionalInformationEffect
            DepositAction.Faq -> effects.value = Navigation.FaqEffect
            DepositAction.ContactUs -> effects.value = Navigation.ContactUsEffect
            DepositAction.ShowFullDeposit -> effects.value = Navigation.FullDepositEffect
            is DepositAction.Blank -> Unit
        }
    }

    private fun changeAmount(newAmount: BigDecimal?) {
        state.value = AmountInputState(newAmount)
        amountValidation.value = ValidationResult.Idle
    }

    fun selectPayment(method: DepositMethod) {
        selectedDeposit.value = method
        canSubmit.value = true
        amountValidation.value = ValidationResult.Idle
    }

    /**
     * The amount must lie within the method's limits (a method without a maximum has none); an
     * empty amount counts as zero. Returns the reason it doesn't, or null.
     */
    fun checkAmount(amount: BigDecimal?, method: DepositPaymentMethod): ValidationError? {
        val value = amount ?: BigDecimal.ZERO
        val max = method.maxDeposit
        return when {
            value < method.minDeposit || value.signum() <= 0 -> ValidationError.BelowMinimum(method.minDeposit)
            max != null && value > max -> ValidationError.AboveMaximum(max)
            else -> null
        }
    }

    private fun submit() {
        // No method chosen: the error dialog asks for one (ShowNotice is the deposit's success notice).
        val method = selectedDeposit.value ?: run {
            events.trySend(DepositEvent.ShowError(AppError.NetworkError(message = null, code = 0, dataCode = null, messageId = R.string.select_payment_method)))
            return
        }
        val sum = state.value.amount()
        checkAmount(sum, method.payment)?.let { error ->
            amountValidation.value = ValidationResult.Invalid(error)
            return
        }
        amountValidation.value = ValidationResult.NavigationSuccess
        launchFlowWithDefaults(::setGlobalProgressVisibility, { events.trySend(DepositEvent.ShowError(it)) }) {
            repository.saveLastInputAmount(sum!!.toPlainString())
            val result = repository.createDepositRequest(
                sum, method.payment.id, "", currencyProvider.value, UUID.randomUUID().toString(), promoCode.value.orEmpty()
            )
            result.validationErrors?.let { refused ->
                events.send(DepositEvent.ShowError(IllegalArgumentException(refused.message())))
                return@launchFlowWithDefaults
            }
            val requestId = result.requestId.value
            lastRequestId = requestId
            // The method's form is the phone field, when it has one.
            val form = LinkedHashMap<String, Any?>()
            method.payment.formData?.forEach { field -> form[field.name.orEmpty()] = phoneInput.value }
            val page = repository.submitPaymentData(requestId.toLong(), form)
            // A method paid from the phone has no page: the cashier sent the phone a code, which the OTP step takes.
            if (page == null && method.hasPhone) {
                effects.value = Navigation.OtpScreenEffect(OTPData(sum, method.payment.bankId, requestId, method.payment.iconUrl,
                    phoneInput.value.orEmpty(), method.payment.id.toString()))
                return@launchFlowWithDefaults
            }
            page ?: throw IllegalStateException("The cashier gave no payment page")
            effects.value = Navigation.DepositWebViewEffect(method.payment.bankId.value, DepositSource.Url(page), requestId)
        }
    }

    /**
     * Reads the last deposit's status from the cashier: the deposit is over when it is confirmed,
     * unverified or refused, and its result's screen is shown; while it is pending nothing changes.
     */
    fun refreshPaymentStatus() {
        val requestId = lastRequestId ?: return
        launchFlowWithDefaults(::setGlobalProgressVisibility, { events.trySend(DepositEvent.ShowError(it)) }) {
            when (val status = repository.fetchDepositStatus(requestId)) {
                DepositStatus.PENDING -> Unit
                DepositStatus.CONFIRMED -> {
                    lastRequestId = null
                    repository.clearLastInputAmount()
                    actionChannel.send(DepositEffect.ShowDepositSuccess)
                }
                DepositStatus.UNVERIFIED -> {
                    lastRequestId = null
                    actionChannel.send(DepositEffect.ShowUnverified)
                }
                else -> {
                    lastRequestId = null
                    actionChannel.send(DepositEffect.ShowDepositError(error = DepositDeclinedException(status)))
                }
            }
        }
    }

    /** The cashier sent the player back to the app's success link with [params]: the deposit is followed until decided. */
    suspend fun deepLinkHandling(params: Map<String, String>) {
        params["requestId"]?.let { lastRequestId = it }
        actionChannel.send(DepositEffect.ShowDepositInProgress())
    }

    /** The main menu sheet goes back from the deposit screen: a deposit under way is read once more. */
    fun onMenuBack() = refreshPaymentStatus()

    /** The main menu sheet closes over the deposit screen: a deposit under way is read once more. */
    fun onMenuClose() = refreshPaymentStatus()

    /** A deposit the cashier did not complete. */
    class DepositDeclinedException(val status: DepositStatus) : Exception("The deposit was not completed: $status")

    /** The deposit screen's settings. */
    object Settings {
        /** Preset amounts offered as quick choices, by name; none are configured. */
        fun amountChoices(): Map<String, Int?> = emptyMap()
    }
}
