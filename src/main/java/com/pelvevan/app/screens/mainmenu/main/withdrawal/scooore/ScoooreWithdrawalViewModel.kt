/*
 * Holds the state of the brand withdrawal page in LiveData fields and changes it on the page's
 * calls. load runs on each resume, after the success dialog closes, on retry and after a cancel.
 * It reads the saved accounts and pending requests from the withdrawal repository and the balances
 * from BalanceSource, then validates. Every amount change, suggestion or account choice runs
 * validate, which sets the error and the withdraw button's visibility. The withdraw button only
 * opens a confirmation; confirmWithdrawal sends the request.
 */
package com.pelvevan.app.screens.mainmenu.main.withdrawal.scooore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cd.PaymentMethodItem
import com.pelvevan.domain.models.withdrawal.WithdrawalRequest
import java.math.BigDecimal
import unnamed.AmountInput
import unnamed.BalanceSource
import unnamed.BaseViewModel
import unnamed.SingleLiveEvent
import unnamed.ValidationError
import unnamed.ValidationState
import unnamed.WithdrawalInfo
import unnamed.WithdrawalRepository
import unnamed.launchSafely

/**
 * The brand withdrawal page (ScoooreWithdrawalFragment): the balances, the saved accounts to
 * withdraw to and the pending requests, loaded on every resume; an amount checked against the
 * chosen account's limits, confirmed, then sent through the withdrawal repository; a pending
 * request cancelled after its question.
 */
class ScoooreWithdrawalViewModel(
    private val withdrawalRepository: WithdrawalRepository,
    private val balanceSource: BalanceSource,
) : BaseViewModel() {

    /** Where the page goes next. */
    sealed interface Navigation {
        data object Success : Navigation
        data object Back : Navigation
        data object AdditionalInformation : Navigation
        data object ContactUs : Navigation
    }

    /**
     * The fields are exposed read-only and changed through set below, so each one must be created
     * as a MutableLiveData or a subclass of it.
     */
    val navigation: LiveData<Navigation> = SingleLiveEvent()
    val withdrawalButtonVisibility: LiveData<Boolean> = MutableLiveData(false)
    val validationFailError: LiveData<ValidationState> = MutableLiveData(ValidationState.Valid)
    val isAmountInputEnabled: LiveData<Boolean> = MutableLiveData(false)
    val amount: LiveData<AmountInput> = MutableLiveData(AmountInput.Empty)
    val accountBalance: LiveData<BigDecimal> = MutableLiveData()
    val availableToWithdraw: LiveData<BigDecimal> = MutableLiveData()
    val showWithdrawalConfirmationPopover: LiveData<WithdrawalInfo> = SingleLiveEvent()
    val showWithdrawalCancelConfirmationPopover: LiveData<Long> = SingleLiveEvent()
    val paymentMethods: LiveData<List<PaymentMethodItem>> = MutableLiveData(emptyList())
    val progressViewVisibility: LiveData<Boolean> = MutableLiveData(false)
    val showPaymentMethodsNetworkErrorDialog: LiveData<Throwable> = SingleLiveEvent()
    val showFaq: LiveData<Boolean> = MutableLiveData(false)
    val withdrawalRequests: LiveData<List<WithdrawalRequest>> = MutableLiveData(emptyList())
    val removeWithdrawalCancel: LiveData<Long> = SingleLiveEvent()

    /**
     * Writes by casting to MutableLiveData, which throws for a field that was not created mutable.
     */
    private fun <T> LiveData<T>.set(value: T) {
        (this as MutableLiveData<T>).value = value
    }

    fun screenResumed() = load()

    private fun load() {
        // The first callback drives the progress view with the progress flag; a failure opens the
        // payment methods network error dialog.
        launchSafely(
            this,
            { progressViewVisibility.set(it) },
            { error -> showPaymentMethodsNetworkErrorDialog.set(error) },
            null,
        ) {
            val data = withdrawalRepository.getWithdrawals(null)
            // The selection is kept across reloads by account id. If id 7 was chosen before, id 7
            // stays chosen. On the first load nothing was chosen, so the first account is. If the
            // chosen id is missing from the new list, no account is chosen.
            val selectedId = paymentMethods.value?.firstOrNull { it.isSelected }?.paymentMethod?.id
            val accounts = data.accounts
            paymentMethods.set(accounts.mapIndexed { index, method ->
                PaymentMethodItem(method, if (selectedId != null) method.id == selectedId else index == 0)
            })
            withdrawalRequests.set(data.requests.orEmpty())
            val balances = balanceSource.fetchState()
            accountBalance.set(balances.realBalance)
            availableToWithdraw.set(balances.withdrawableBalance)
            // With no saved accounts, the amount field stays disabled.
            isAmountInputEnabled.set(accounts.isNotEmpty())
            showFaq.set(true)
            // Validates again against the new balances and accounts, since an amount that was kept
            // may now exceed what can be withdrawn.
            validate()
        }
    }

    fun amountSuggestionClicked(value: BigDecimal) {
        amount.set(AmountInput.Value(value))
        validate()
    }

    fun amountChanged(value: BigDecimal?) {
        // Text that is not a number arrives as null and counts as no amount.
        amount.set(if (value == null) AmountInput.Empty else AmountInput.Value(value))
        validate()
    }

    fun fieldCleared() {
        amount.set(AmountInput.Empty)
        validate()
    }

    fun paymentMethodSelected(item: PaymentMethodItem) {
        paymentMethods.set(paymentMethods.value.orEmpty().map { it.copy(isSelected = it.paymentMethod.id == item.paymentMethod.id) })
        validate()
    }

    /** Checks the amount against the chosen account's limits and what may be withdrawn; no amount shows no error. */
    private fun validate(): Boolean {
        // The checks run in order and the first failing one gives the error. With limits of 10 to
        // 500 and 200 withdrawable: 5 gives BelowMinimum(10), 600 gives AboveMaximum(500), 300
        // gives AboveMaximum(200), and 150 is Valid.
        val method = paymentMethods.value?.firstOrNull { it.isSelected }?.paymentMethod
        val value = amount.value?.amountOrNull()
        val available = availableToWithdraw.value
        val state = when {
            // No account, no amount, or zero gives Idle, which shows no error but still hides the
            // button.
            method == null || value == null || value.signum() == 0 -> ValidationState.Idle
            value < method.minWithdrawAmount -> ValidationState.Invalid(ValidationError.BelowMinimum(method.minWithdrawAmount))
            value > method.maxWithdrawAmount -> ValidationState.Invalid(ValidationError.AboveMaximum(method.maxWithdrawAmount))
            // This check is skipped while the withdrawable balance is not yet loaded.
            available != null && value > available -> ValidationState.Invalid(ValidationError.AboveMaximum(available))
            else -> ValidationState.Valid
        }
        validationFailError.set(if (state is ValidationState.Invalid) state else ValidationState.Valid)
        withdrawalButtonVisibility.set(state == ValidationState.Valid)
        return state == ValidationState.Valid
    }

    fun withdrawButtonClicked() {
        // Returns silently without a chosen account or an amount, and validates again so the
        // popover opens only for a valid amount.
        val method = paymentMethods.value?.firstOrNull { it.isSelected }?.paymentMethod ?: return
        val value = amount.value?.amountOrNull() ?: return
        if (!validate()) return
        // The confirmation carries no fee, so the amount with fee equals the amount; the account's
        // bankId becomes the withdrawal type.
        showWithdrawalConfirmationPopover.set(
            WithdrawalInfo(
                amount = value,
                name = method.name,
                id = method.id,
                editedAccount = method.account,
                withdrawalType = method.bankId.value.toInt(),
                account = method.account,
                fee = BigDecimal.ZERO,
                amountWithFee = value,
                bank = method.bank,
            )
        )
    }

    /** The confirmed withdrawal: requested to the chosen account, then the success notice. */
    fun confirmWithdrawal(info: WithdrawalInfo) {
        launchSafely(this, ::setLoading, { error -> postError(error) }, null) {
            // Only the amount and the account id go to the repository, and the field is emptied
            // only after the request succeeds.
            withdrawalRepository.requestWithdrawal(info.amount, info.id)
            amount.set(AmountInput.Empty)
            navigation.set(Navigation.Success)
        }
    }

    fun successDialogCloseClicked() = load()

    /** A pending request's cancel asks first. */
    fun cancelWithdrawal(id: Long) {
        showWithdrawalCancelConfirmationPopover.set(id)
    }

    /** The confirmed cancel: the request's row goes, and the balances are read again. */
    fun cancelWithdrawalConfirm(id: Long) {
        launchSafely(this, ::setLoading, { error -> postError(error) }, null) {
            // The row is removed and the page reloaded only after the cancel succeeds; a failure
            // goes to postError instead.
            withdrawalRepository.cancelWithdrawal(id)
            removeWithdrawalCancel.set(id)
            load()
        }
    }

    fun additionalInformationButtonClicked() = navigation.set(Navigation.AdditionalInformation)

    fun sendInformationClicked() = navigation.set(Navigation.ContactUs)

    fun retryDialogRetryButtonClicked() = load()

    fun retryDialogBackButtonClicked() = navigation.set(Navigation.Back)
}
