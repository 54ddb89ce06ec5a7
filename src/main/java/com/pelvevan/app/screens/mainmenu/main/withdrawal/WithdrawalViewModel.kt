/*
 * Runs a withdrawal screen: it loads the profile and withdrawal settings, turns saved accounts and
 * banks into a selectable method list, checks amount, phone and bank fields, and submits a
 * withdrawal by one of several routes chosen by brand and by the selected method's system id.
 * Screen state lives in StateLiveData fields. One-off outcomes (status codes, errors, created
 * withdrawals, cancel prompts) go out through effectsFlow. Amount, phone, field and method changes
 * each end in validateForm, which recomputes submitEnabled. A method must be selected before any
 * amount can pass, because selectMethod creates amountValidator; loadPaymentMethods feeds
 * onWithdrawalsLoaded and is re-run on later session changes, repository updates, a cancel and a
 * successful -2 send.
 */
package com.pelvevan.app.screens.mainmenu.main.withdrawal

import com.pelvevan.app.screens.mainmenu.main.deposit.DepositViewModel
import com.pelvevan.domain.models.withdrawal.PaymentFormData
import com.pelvevan.domain.models.withdrawal.WithdrawalPaymentMethod
import com.pelvevan.domain.models.withdrawal.WithdrawalRequest
import com.pelvevan.domain.models.withdrawal.WithdrawalsData
import java.math.BigDecimal
import java.util.Locale
import unnamed.AmountInput
import unnamed.AnalyticsEvent
import unnamed.amountStep
import unnamed.doOnce
import unnamed.phoneMask
import unnamed.phoneRegex
import unnamed.AmountLimitsValidator
import unnamed.AppConfig
import unnamed.BaseViewModel
import unnamed.Brand
import unnamed.EffectFlow
import unnamed.EventLogger
import unnamed.LiveCurrencyRateFetcher
import unnamed.LogEvent
import unnamed.MoneyFormatter
import unnamed.MutableEffectFlow
import unnamed.PaymentMethodData
import unnamed.PaymentMethodWrap
import unnamed.PaymentMethodsRepository
import unnamed.PaymentWithdrawalUseCase
import unnamed.PhoneNumber
import unnamed.PhoneValidator
import unnamed.ProfileData
import unnamed.ProfileUseCase
import unnamed.QCoroutineDispatcher
import unnamed.RequestWithdrawalUseCase
import unnamed.SessionStore
import unnamed.SingleLiveEvent
import unnamed.StateLiveData
import unnamed.StringProvider
import unnamed.UserSession
import unnamed.ValidationError
import unnamed.ValidationState
import unnamed.WithdrawalAnalytics
import unnamed.WithdrawalFormState
import unnamed.WithdrawalInfo
import unnamed.WebPaymentResult
import unnamed.WithdrawalPaymentMethodsFetchUseCase
import unnamed.WithdrawalRepository
import unnamed.WithdrawalSenderUseCase
import unnamed.WithdrawalUrlUseCase
import unnamed.WithdrawalsUseCase
import unnamed.collectFlow
import unnamed.collectSafely
import unnamed.createEffectFlow
import unnamed.launchSafely
import unnamed.requireValue

/**
 * Dependencies are public vals, except eventLogger, which is only a constructor parameter and is
 * used once in init to log the view event.
 */
@Suppress("MemberVisibilityCanBePrivate")
class WithdrawalViewModel(
    val requestWithdrawalUseCase: RequestWithdrawalUseCase,
    val withdrawalsUseCase: WithdrawalsUseCase,
    val stringProvider: StringProvider,
    val withdrawalRepository: WithdrawalRepository,
    val rateFetcher: LiveCurrencyRateFetcher,
    val paymentWithdrawalUseCase: PaymentWithdrawalUseCase,
    val withdrawalUrlUseCase: WithdrawalUrlUseCase,
    val paymentSenderUseCase: WithdrawalSenderUseCase,
    val paymentMethodsFetchUseCase: WithdrawalPaymentMethodsFetchUseCase,
    eventLogger: EventLogger,
    val appConfig: AppConfig,
    val moneyFormatter: MoneyFormatter,
    val analytics: WithdrawalAnalytics,
    val profileUseCase: ProfileUseCase,
    val paymentMethodsRepository: PaymentMethodsRepository,
    val sessionStore: SessionStore,
    val ioDispatcher: QCoroutineDispatcher,
) : BaseViewModel() {
    /**
     * This class writes to effectsFlow; effects wraps it as the stream the screen collects.
     */
    val effectsFlow: MutableEffectFlow<WithdrawalEffect> = createEffectFlow()
    val effects = EffectFlow(effectsFlow)

    init {
        // The instance is created and discarded.
        SingleLiveEvent<Any>()
    }

    /**
     * Written only by validateForm; true needs every check to pass and an amount that is neither
     * zero nor empty.
     */
    val submitEnabled = StateLiveData(false)
    val amountValidation = StateLiveData<ValidationState>(ValidationState.Valid)
    /**
     * Starts at zero, and selectMethod resets it to zero, so submit stays disabled until a
     * non-zero amount is entered.
     */
    val amountState = StateLiveData<AmountInput>(AmountInput.Value(BigDecimal.ZERO))
    val phoneNumber = StateLiveData("")
    /**
     * Set to true by selectMethod and not reset anywhere in this class.
     */
    val isAmountSet = StateLiveData(false)
    val minAmount = StateLiveData(BigDecimal.ZERO)
    val maxAmount = StateLiveData(BigDecimal.ZERO)
    /**
     * Hidden until onWithdrawalsLoaded publishes the list; selectMethod hides it while the list is
     * rebuilt, then shows it again.
     */
    val screenState =
        StateLiveData<DepositViewModel.PaymentMethodsState>(DepositViewModel.PaymentMethodsState.Hidden)
    val loadingIndicator = StateLiveData(false)
    val methods = StateLiveData<List<PaymentMethodWrap>>(emptyList())
    /**
     * No value until the first settings load; submitWithdrawal writes back the list captured
     * before its call.
     */
    val withdrawalRequests = StateLiveData<List<WithdrawalRequest>>()
    val userProfile = StateLiveData<ProfileData>()
    /**
     * Set only by selectMethod. findSelectedMethod instead reads the isSelected flag in methods,
     * so a reload through onWithdrawalsLoaded can change that flag without changing this field.
     */
    val selectedMethod = StateLiveData<PaymentMethodData?>(null)
    /**
     * Holds the bank page address, from submit or from ChangeWithdrawalUrl; onWebPaymentResult
     * sets it to null to close the page.
     */
    val withdrawalPageUrl = StateLiveData<String>()
    /** The error the screen shows; back clears it first. */
    val hasError = StateLiveData<Throwable?>()
    /**
     * Built once from the configured regex and mask; validateForm passes it the session phone
     * prefix followed by the typed number.
     */
    val phoneValidator = PhoneValidator(appConfig.phoneRegex(), appConfig.phoneMask(), true)
    val phoneState = StateLiveData<ValidationState>(ValidationState.Valid)
    /**
     * The bank-transfer and crypto fields, each paired with its own status; the Change actions
     * fill them, and a successful form withdrawal clears them.
     */
    val formState = StateLiveData(WithdrawalFormState(0))
    /**
     * Read only in submit: for the brand checked there, a Standard method found in this list skips
     * the direct-request branch and goes to the form withdrawal.
     */
    var limits: List<WithdrawalPaymentMethod> = emptyList()

    /**
     * Null until a method is selected; while it is null, validateForm counts the amount as
     * failing.
     */
    @Volatile
    var amountValidator: AmountLimitsValidator? = null
    /**
     * True from the moment submit gets a bank page URL until onWithdrawalPageLoaded, so the page
     * keeps the progress indicator visible.
     */
    var withdrawalPageLoading = false

    init {
        // The first session emission is skipped; later ones reload the payment methods.
        var isFirstEmission = true
        collectFlow(this, sessionStore.sessionChanges(), null, null) {
            if (isFirstEmission) {
                isFirstEmission = false
            } else {
                loadPaymentMethods()
            }
        }

        // Logged once for each ViewModel instance, when it is constructed.
        eventLogger.log(AnalyticsEvent.PaymentWithdrawView)

        // Only the first declared brand observes the payment methods repository.
        if (Brand.current().ordinal == 0) {
            launchSafely(this, null, null, null) {
                // The profile is fetched before any subscription starts, so the method loads below
                // run only after this fetch returns.
                userProfile.value = profileUseCase.repository.fetchProfile()
                // Loading changes from the repository drive loadingIndicator, and each emission
                // reloads the payment methods.
                collectSafely(
                    paymentMethodsRepository,
                    { isLoading: Boolean -> loadingIndicator.value = isLoading },
                    null,
                    null,
                ) {
                    loadPaymentMethods()
                }
                // Reached only after collectSafely returns.
                loadPaymentMethods()
            }
        } else {
            launchSafely(this, null, null, null) {
                userProfile.value = profileUseCase.repository.fetchProfile()
                // This branch makes no direct initial load; method loads come only from emissions
                // of the fetch use case's update flow.
                collectFlow(
                    this@WithdrawalViewModel,
                    WithdrawalPaymentMethodsFetchUseCase.updates(paymentMethodsFetchUseCase),
                    null,
                    null,
                ) {
                    loadPaymentMethods()
                }
            }
        }
    }

    /**
     * Runs in its own coroutine, with the loading indicator and its own error handler, so a
     * failure while building the list is handled apart from the fetch that produced the data.
     */
    fun onWithdrawalsLoaded(data: WithdrawalsData) {
        launchSafely(
            this,
            loadingIndicator::setValue,
            ErrorHandler(this)::invoke,
            null,
        ) {
            // A null request list becomes an empty one.
            withdrawalRequests.value = data.requests.orEmpty()
            // The saved accounts, then the banks, as the methods to pick from; the one asked for
            // stays selected.
            val selectedId = data.selectedPaymentMethodId?.toString() ?: findSelectedMethod()?.id
            // Accounts come before banks, each in the order they were received.
            methods.value = (data.accounts + data.banks).map {
                PaymentMethodWrap(it.id, PaymentMethodData.Standard(it), isSelected = it.id == selectedId)
            }
            screenState.value = DepositViewModel.PaymentMethodsState.Visible(methods.requireValue())
        }
    }

    /**
     * The request list is captured before the launch, and the fourth launchSafely argument writes
     * that capture back to withdrawalRequests. The amount here is a Long, unlike the BigDecimal
     * used everywhere else.
     */
    fun submitWithdrawal(amount: Long) {
        val requests = withdrawalRequests.value
        launchSafely(
            this,
            this::setGlobalProgressVisibility,
            FailureHandler(this)::invoke,
            { withdrawalRequests.value = requests },
        ) {
            withdrawalRepository.submitWithdrawal(amount)
        }
    }

    /**
     * selectedMethodId is passed on to syncSettings; submit passes -2 after a successful -2 send.
     */
    fun loadPaymentMethods(selectedMethodId: Long? = null) {
        launchSafely(
            this,
            null,
            ExceptionHandler(this)::invoke,
            null,
        ) {
            // Errors from the fetch show the error view. onWithdrawalsLoaded starts its own launch
            // with its own error handling.
            // The use case adds the poker wallet (system id -2) where the site offers it, which submit sends to poker.
            onWithdrawalsLoaded(withdrawalsUseCase.syncSettings(true, true, selectedMethodId) as WithdrawalsData)
        }
    }

    /**
     * A negative amount is dropped silently: state stays as it was and no validation runs. Null
     * becomes AmountInput.Empty.
     */
    fun setAmount(decimal: BigDecimal?) {
        if (decimal != null && decimal < BigDecimal.ZERO) {
            return
        }
        amountState.value = if (decimal != null) AmountInput.Value(decimal) else AmountInput.Empty
        validateForm()
    }

    /**
     * Returns null when methods has no value or no entry is flagged; if several are flagged, the
     * first one wins.
     */
    fun findSelectedMethod(): PaymentMethodData? = methods.value
        ?.firstOrNull { it.isSelected }
        ?.data

    /**
     * Reads selectedMethod, not the isSelected flag in methods.
     */
    fun isSpecialMethod(): Boolean = selectedMethod.value?.id == "224"

    fun handleAction(action: WithdrawalAction) {
        when (action) {
            WithdrawalAction.Withdrawal -> {
                submit()
            }

            is WithdrawalAction.ChangeActiveCurrency -> {
                val currency = action.currency
                // The profile is replaced with whatever the repository returns after the change,
                // with global progress shown meanwhile.
                launchSafely(this, this::setGlobalProgressVisibility, null, null) {
                    userProfile.value = profileUseCase.repository.changeCurrency(currency)
                }
            }

            is WithdrawalAction.ChangeAmount -> {
                setAmount(action.newAmount)
            }

            is WithdrawalAction.ClickPlus -> {
                // Example: a step of 5 takes 20 to 25. An empty amount becomes 0, not the step
                // value.
                val currentAmount = amountState.value?.amountOrNull()
                val newAmount = currentAmount?.plus(appConfig.amountStep()) ?: BigDecimal.ZERO
                setAmount(newAmount)
            }

            is WithdrawalAction.ClickMinus -> {
                val currentAmount = amountState.value?.amountOrNull()
                // Going below zero, such as 3 minus a step of 5, is rejected by setAmount, so the
                // amount stays at 3.
                val newAmount = currentAmount?.minus(appConfig.amountStep()) ?: BigDecimal.ZERO
                setAmount(newAmount)
            }

            is WithdrawalAction.ChangeAccountNumber -> {
                // A blank value, including whitespace only, is marked Required; anything else is
                // Valid. If formState has no value, copy is skipped and it stays null. The other
                // field actions below follow the same rule.
                formState.value = formState.value?.copy(
                    accountNumber = action.accountNumber,
                    accountNumberStatus = if (action.accountNumber.isBlank()) {
                        ValidationState.Invalid(ValidationError.Required)
                    } else {
                        ValidationState.Valid
                    },
                )
                validateForm()
            }

            is WithdrawalAction.ChangeBankTransferBankCode -> {
                formState.value = formState.value?.copy(
                    bankCode = action.bankTransferBankCode,
                    bankCodeStatus = if (action.bankTransferBankCode.isBlank()) {
                        ValidationState.Invalid(ValidationError.Required)
                    } else {
                        ValidationState.Valid
                    },
                )
                validateForm()
            }

            is WithdrawalAction.ChangeBankTransferIban -> {
                formState.value = formState.value?.copy(
                    iban = action.bankTransferIban,
                    ibanStatus = if (action.bankTransferIban.isBlank()) {
                        ValidationState.Invalid(ValidationError.Required)
                    } else {
                        ValidationState.Valid
                    },
                )
                validateForm()
            }

            is WithdrawalAction.ChangeReceiverSubBank -> {
                formState.value = formState.value?.copy(
                    receiverSubBank = action.receiverSubBank,
                    receiverSubBankStatus = if (action.receiverSubBank.isBlank()) {
                        ValidationState.Invalid(ValidationError.Required)
                    } else {
                        ValidationState.Valid
                    },
                )
                validateForm()
            }

            is WithdrawalAction.ChangeCryptoWalletAddress -> {
                formState.value = formState.value?.copy(
                    cryptoWalletAddress = action.address,
                    cryptoWalletAddressStatus = if (action.address.isBlank()) {
                        ValidationState.Invalid(ValidationError.Required)
                    } else {
                        ValidationState.Valid
                    },
                )
                validateForm()
            }

            is WithdrawalAction.ChangeWithdrawalUrl -> {
                // The withdrawal URL is stored in withdrawalPageUrl, the same field that submit() fills
                // with a fetched URL.
                withdrawalPageUrl.value = action.url
            }

            is WithdrawalAction.AdditionalInfoClicked -> {
                // Only refreshes the profile, with global progress shown.
                launchSafely(this, this::setGlobalProgressVisibility, null, null) {
                    userProfile.value = profileUseCase.repository.fetchProfile()
                }
            }

            is WithdrawalAction.SelectPaymentMethod -> {
                selectMethod(action.payment)
                // This still runs when selectMethod returns early because the method is already
                // selected.
                validateForm()
            }
        }
    }

    /**
     * Emits StartLoading for id from a coroutine started inside doOnce's block.
     */
    fun emitLoadingEvent(id: Long) {
        doOnce {
            launchSafely(this, null, null, null) {
                effectsFlow.emit(WithdrawalEffect.StartLoading(id))
            }
        }
    }

    fun selectMethod(method: PaymentMethodWrap) {
        val selected = findSelectedMethod()
        // Skips everything only when both the list flag and selectedMethod already point at this
        // id.
        if (selected?.id == method.id && selectedMethod.value?.id == method.id) {
            return
        }

        screenState.value = DepositViewModel.PaymentMethodsState.Hidden

        // Only the chosen entry gets info text; every other entry has its info cleared to an empty
        // string.
        val updatedMethods = methods.requireValue().map { methodWrap ->
            val isSelected = methodWrap.id == method.id
            val systemId = methodWrap.data.systemId.toString()
            var info = ""
            if (isSelected) {
                // Example: system id 17 gives the key "17_withdrawal_method_info".
                val stringKey = systemId + "_withdrawal_method_info"
                val stringValue = stringProvider.repository.getString(stringKey)
                // A missing translation comes back as the key itself.
                if (stringValue != stringKey) {
                    info = stringValue
                }
            }
            methodWrap.copy(isSelected = isSelected, info = info)
        }
        methods.value = updatedMethods
        selectedMethod.value = method.data

        // Each selection replaces the validator with the limits of the new method.
        amountValidator = AmountLimitsValidator(method.data.minAmount, method.data.maxAmount)

        // Resetting to zero also runs validateForm, which leaves submitEnabled false because the
        // amount is zero.
        setAmount(BigDecimal.ZERO)

        isAmountSet.value = true

        screenState.value = DepositViewModel.PaymentMethodsState.Visible(methods.value ?: emptyList())
    }

    fun validateForm(): Boolean {
        // Matches the field type "phone_number" exactly, while hasPhoneNumberField lowercases the
        // type and checks whether it contains that text.
        val hasPhoneField = selectedMethod.value?.formFields
            ?.any { it.type == "phone_number" } == true
        // The phone format is checked only for the brand tested here and only when the method has
        // a phone field; in every other case the phone counts as valid.
        phoneState.value = if (Brand.current() == Brand.Betsson && hasPhoneField) {
            phoneValidator.validate(UserSession.phonePrefix() + phoneNumber.value.toString())
        } else {
            ValidationState.Valid
        }
        val phoneSuccess = phoneState.value == ValidationState.Valid

        // A local copy of the volatile field, so the null check and the validate call use the same
        // object.
        val validator = amountValidator
        val amountSuccess = if (validator != null) {
            val balanceResult = validator.validate(amountState.requireValue().amountOrNull())
            amountValidation.value = balanceResult
            (balanceResult is ValidationState.Valid || balanceResult is ValidationState.Idle) &&
                findSelectedMethod() != null
        } else {
            false
        }

        // The flag comes from the list entry; for every brand but the one excluded, a required
        // phone also needs a non-empty number. This value also carries amountSuccess, so a failing
        // amount reaches allFormValid through it.
        val phoneRequired = methods.value?.firstOrNull { it.isSelected }?.isPhoneRequired ?: false
        val phoneValidForCall = if (phoneRequired && Brand.current() != Brand.Betarabia) {
            amountSuccess && !phoneNumber.value.isNullOrEmpty()
        } else {
            amountSuccess
        }

        // The method with id "43" also needs the form to be confirmed.
        val iForm = if (findSelectedMethod()?.id == "43") {
            formState.value?.isConfirmed == true
        } else true

        // The special method needs a non-blank bank code.
        val specialFormSuccess = if (isSpecialMethod()) {
            !formState.value?.bankCode.isNullOrBlank()
        } else true

        val allFormValid = listOf(
            phoneSuccess,
            phoneValidForCall,
            iForm,
            specialFormSuccess,
        ).all { it }

        // The return value leaves out this zero-or-empty amount check. Example: with every check
        // passing, an amount of Value(0) returns true but sets submitEnabled to false.
        submitEnabled.value =
            allFormValid && (amountState.value != AmountInput.Value(BigDecimal.ZERO) && amountState.value != AmountInput.Empty)
        return allFormValid
    }

    fun submit() {
        // If the form fails, nothing is launched and nothing is emitted.
        if (validateForm()) {
            launchSafely(
                this,
                { isLoading: Boolean ->
                    if (isLoading || !withdrawalPageLoading) {
                        setGlobalProgressVisibility(isLoading)
                    }
                },
                { error: Throwable ->
                    val method = findSelectedMethod()
                    // Errors go to the withdrawal error view for methods that have a phone field,
                    // and to the general error view otherwise.
                    if (hasPhoneNumberField(method?.formFields)) {
                        effectsFlow.emit(WithdrawalEffect.ShowWithdrawalErrorView(error))
                    } else {
                        effectsFlow.emit(WithdrawalEffect.ShowErrorView(error))
                    }
                },
                null,
            ) {
                val method = findSelectedMethod()
                // The -2 wallet is sent through the sender use case. On success the methods reload
                // with -2 selected and status 3 is emitted. Either outcome returns before the form
                // reset at the end.
                if (method != null && method.systemId == -2L) {
                    when (val result = paymentSenderUseCase.send(amountState.requireValue().amountOrZero())) {
                        is WithdrawalSenderUseCase.Result.Failure -> {
                            effectsFlow.emit(WithdrawalEffect.ShowWithdrawalErrorView(result.error))
                        }

                        WithdrawalSenderUseCase.Result.Success -> {
                            loadPaymentMethods(-2L)
                            effectsFlow.emit(WithdrawalEffect.ShowStatus(3))
                        }
                    }
                    return@launchSafely
                }

                // Methods without a phone field, by hasPhoneNumberField's rule, can leave early
                // through the URL or direct-request branches. All others fall through to the form
                // withdrawal.
                if (!hasPhoneNumberField(findSelectedMethod()?.formFields)) {
                    val paymentMethod = (findSelectedMethod() as? PaymentMethodData.Standard)?.method
                    if (Brand.current() != Brand.Betarabia || paymentMethod !in limits) {
                        // Methods with these ids are sent through the payment form below.
                        val formMethodIds = listOf("224", "204", "207")
                        if (!formMethodIds.contains(findSelectedMethod()?.systemId.toString())) {
                            if (Brand.current() == Brand.Betsson &&
                                findSelectedMethod()?.systemId?.toString() == "573"
                            ) {
                                // With no selected method, the block returns with no effect.
                                val urlMethod = findSelectedMethod() ?: return@launchSafely
                                val url = withdrawalUrlUseCase.repository.getWithdrawalUrl(
                                    amountState.requireValue().amountOrZero(),
                                    urlMethod.systemId,
                                    UserSession.userId(),
                                    UserSession.sessionToken(),
                                    UserSession.languageCode(),
                                )
                                // A null URL emits status 1, and progress then hides as usual when
                                // the launch ends.
                                if (url != null) {
                                    // Setting withdrawalPageLoading keeps the progress indicator from being
                                    // hidden when this launch finishes, because the progress
                                    // callback skips the hide while withdrawalPageLoading is true.
                                    withdrawalPageLoading = true
                                    withdrawalPageUrl.value = url
                                } else {
                                    effectsFlow.emit(WithdrawalEffect.ShowStatus(1))
                                }
                                return@launchSafely
                            }
                            // The direct request uses only the amount and the method id; it emits
                            // WithdrawalCreated and returns without clearing the form.
                            val response = requestWithdrawalUseCase.repository.requestWithdrawal(
                                amountState.requireValue().amountOrZero(),
                                findSelectedMethod()!!.id,
                            )
                            effectsFlow.emit(WithdrawalEffect.WithdrawalCreated(response))
                            return@launchSafely
                        }
                    }
                }

                // The phone is sent only when the method has a phone field; phoneNumber must then
                // have a value.
                val phone = if (hasPhoneNumberField(findSelectedMethod()?.formFields)) {
                    PhoneNumber(phoneNumber.requireValue())
                } else {
                    null
                }
                // For this brand the special method sends its bank code as the account and leaves
                // out the IBAN, sub-bank and wallet; other methods send the account number and all
                // three. Other brands send only the amount, method id and phone.
                if (Brand.current() == Brand.Betarabia) {
                    val amount = amountState.requireValue().amountOrZero()
                    // toLong throws NumberFormatException for a method id that is not numeric.
                    val methodId = findSelectedMethod()!!.id.toLong()
                    val account = if (isSpecialMethod()) {
                        formState.value?.bankCode
                    } else {
                        formState.value?.accountNumber
                    }
                    val iban = if (!isSpecialMethod()) formState.value?.iban else null
                    val receiverSubBank = if (!isSpecialMethod()) formState.value?.receiverSubBank else null
                    val cryptoWalletAddress = if (!isSpecialMethod()) formState.value?.cryptoWalletAddress else null
                    paymentWithdrawalUseCase.repository.withdraw(
                        amount,
                        methodId,
                        phone,
                        account,
                        iban,
                        receiverSubBank,
                        cryptoWalletAddress,
                    )
                } else {
                    val amount = amountState.requireValue().amountOrZero()
                    val methodId = findSelectedMethod()!!.id.toLong()
                    paymentWithdrawalUseCase.repository.withdraw(amount, methodId, phone, null, null, null, null)
                }

                // Fields are cleared with Idle status rather than Required, so the emptied form is
                // not shown as invalid; the amount and phone are kept.
                val idle = ValidationState.Idle
                formState.value = formState.value?.copy(
                    iban = "",
                    ibanStatus = idle,
                    receiverSubBank = "",
                    receiverSubBankStatus = idle,
                    accountNumber = "",
                    accountNumberStatus = idle,
                    cryptoWalletAddress = "",
                    cryptoWalletAddressStatus = idle,
                    bankCode = "",
                    bankCodeStatus = idle,
                )
                // Revalidating makes submitEnabled match the cleared fields before status 3 is
                // emitted.
                validateForm()
                effectsFlow.emit(WithdrawalEffect.ShowStatus(3))
            }
        }
    }

    /** The screen's taps (WithdrawalScreen): cancelling a pending request asks first. */
    fun cancelRequestClicked(request: WithdrawalRequest) {
        launchSafely(this, null, null, null) {
            // Only emits the prompt; nothing is cancelled until cancelWithdrawal is called with
            // this id.
            effectsFlow.emit(WithdrawalEffect.ShowWithdrawalCancelConfirmation(request.id))
        }
    }

    /** The confirmed cancel of request [id]; the list reloads without it. */
    fun cancelWithdrawal(id: Long) {
        launchSafely(
            this,
            this::setGlobalProgressVisibility,
            { error: Throwable -> effectsFlow.emit(WithdrawalEffect.ShowWithdrawalErrorView(error)) },
            null,
        ) {
            // If the cancel throws, the reload is skipped and the error view is shown. Errors
            // during the reload are handled in loadPaymentMethods's own launch.
            withdrawalRepository.cancelWithdrawal(id)
            loadPaymentMethods()
        }
    }

    /** The confirmed withdrawal of [info] (WithdrawalStartHandler). */
    fun confirmWithdrawalButtonClicked(info: WithdrawalInfo) {
        launchSafely(this, null, null, null) { WithdrawalStartHandler(info) }
    }

    fun phoneNumberChanged(phone: String) {
        // The number is stored as typed; validateForm adds the session prefix before checking it.
        phoneNumber.value = phone
        validateForm()
    }

    /** The bank page (held in withdrawalPageUrl) has loaded: the progress that submit() kept up goes. */
    fun onWithdrawalPageLoaded() {
        withdrawalPageLoading = false
        setGlobalProgressVisibility(false)
    }

    /** The bank page ended: it closes; a completed withdrawal shows as sent. */
    fun onWebPaymentResult(result: WebPaymentResult) {
        // Going through handleAction with null closes the page. Status 3 is emitted only for
        // SUCCESS, and any other result closes the page silently.
        handleAction(WithdrawalAction.ChangeWithdrawalUrl(null))
        launchSafely(this, null, null, null) {
            if (result == WebPaymentResult.SUCCESS) effectsFlow.emit(WithdrawalEffect.ShowStatus(3))
        }
    }

    /**
     * A static helper, so submit's error callback and its routing steps can use it.
     */
    companion object {
        @JvmStatic
        fun hasPhoneNumberField(fields: List<PaymentFormData>?): Boolean {
            if (Brand.current() != Brand.Betarabia && Brand.current() != Brand.Betsson) {
                if (fields.isNullOrEmpty())
                    return false
                return fields.any {
                    it.type?.lowercase(Locale.ROOT)?.contains("phone_number") == true
                }
            }
            return !fields.isNullOrEmpty()
        }
    }
}
