/*
 * Builds the withdrawal screen in Jetpack Compose. WithdrawalScreen collects the view model's
 * flows into state and passes them down to WithdrawalContent. It also turns one-shot view model
 * events into remembered flags that drive its dialogs. WithdrawalContent lays out the currency
 * selector, the amount row from PaymentMethodItem, extra input fields chosen by payment method id,
 * the withdraw button and the pending request list. It reports user input back through onAction as
 * WithdrawalAction values. Data flows down as state and intent flows up as callbacks, so what the
 * user types only shows once the view model's state changes, except the amount text, which is kept
 * locally.
 */
package com.pelvevan.app.screens.mainmenu.main.withdrawal

import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.pelvevan.app.screens.mainmenu.main.deposit.DepositViewModel
import com.pelvevan.domain.models.withdrawal.WithdrawalRequest
import unnamed.AmountUpdate
import unnamed.AmountVisualTransformation
import unnamed.AppTextField
import unnamed.AppTheme
import unnamed.BankDetailsForm
import unnamed.ConfirmationDialog
import unnamed.CurrencySelector
import unnamed.ErrorFormatter
import unnamed.InfoDialog
import unnamed.MessageDialog
import unnamed.ObserveAsEvents
import unnamed.PaymentMethod
import unnamed.PaymentMethodsSheet
import unnamed.PrimaryButton
import unnamed.SelectedPaymentMethod
import unnamed.WithdrawalConfirmationDialog
import unnamed.WithdrawalCurrencies
import unnamed.WithdrawalEvent
import unnamed.WithdrawalInfo
import unnamed.WithdrawalLimits
import unnamed.WithdrawalLimitsState
import unnamed.WithdrawalRequestList
import unnamed.fieldError
import unnamed.htmlToAnnotatedString
import unnamed.stringResourceByName

/**
 * Stateless row with the chosen payment method on the left and the amount field plus currency code
 * on the right, with the method's limits below. The caller owns the amount and must feed every
 * change back through onAmountChange, or the field will not update.
 */
@Composable
fun PaymentMethodItem(
    limitsState: WithdrawalLimitsState,
    currency: WithdrawalCurrencies.Currency?,
    paymentMethod: PaymentMethod?,
    amount: TextFieldValue,
    onAmountChange: (TextFieldValue) -> Unit,
    onPaymentMethodClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.inputBackground, AppTheme.shapes.medium)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Tapping the selected method only calls onPaymentMethodClick; opening the method
            // sheet is left to the caller.
            SelectedPaymentMethod(paymentMethod, onPaymentMethodClick)
            // The weighted spacer takes the free width, pushing the amount column to the right
            // edge of the row.
            Spacer(Modifier.weight(1f))
            Column(horizontalAlignment = Alignment.End) {
                Text(
                    text = stringResource(2132083192),
                    modifier = Modifier.align(Alignment.End),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.caption,
                )
                Row {
                    // weight(1f, fill = false) lets the field shrink to its content, so the
                    // currency code sits right after the digits. A NumberPassword keyboard offers
                    // digits only. The visual transformation gets the currency's decimals and
                    // symbol, falling back to 0 and an empty symbol when no currency is selected,
                    // and changes only how the text is displayed.
                    BasicTextField(
                        value = amount,
                        onValueChange = { onAmountChange(it) },
                        modifier = Modifier.weight(1f, fill = false),
                        enabled = true,
                        textStyle = AppTheme.typography.body.copy(color = AppTheme.colors.textPrimary),
                        keyboardOptions = KeyboardOptions(
                            autoCorrectEnabled = false,
                            keyboardType = KeyboardType.NumberPassword,
                        ),
                        singleLine = true,
                        visualTransformation = AmountVisualTransformation(
                            currency?.format?.decimals ?: 0,
                            currency?.symbol ?: "",
                        ),
                        cursorBrush = SolidColor(AppTheme.colors.cursor),
                    )
                    // With no selected currency the code text is empty, so only the amount shows.
                    Text(
                        text = currency?.code ?: "",
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body,
                    )
                }
            }
        }
        Spacer(Modifier.height(12.dp))
        // WithdrawalLimits is composed only while a payment method is chosen, and it fades in and
        // out as that changes.
        AnimatedVisibility(
            visible = paymentMethod != null,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            WithdrawalLimits(limitsState, currency, paymentMethod)
        }
    }
}

/**
 * Builds a resource name from the method id, so id "207" looks up "bottom_explanation_207".
 * Nothing is drawn when the lookup returns an empty string or the name itself.
 */
@Composable
fun showBottomExplanation(paymentMethodId: String) {
    val resourceKey: String = "bottom_explanation_$paymentMethodId"
    val text = stringResourceByName(resourceKey)
    // A missing resource comes back as its own key
    if (text.length > 0 && text != resourceKey) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Flag 0 is the legacy HTML mode. The platform Spanned is then turned into an
            // AnnotatedString, because Compose Text cannot draw Android spans directly.
            val spanned: Spanned = Html.fromHtml(text, 0)
            val annotated = htmlToAnnotatedString(SpannableString.valueOf(spanned), AppTheme.colors.textPrimary)
            Text(
                text = annotated,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.caption,
            )
            // The gap sits inside the conditional column, so a method without an explanation
            // leaves no extra space.
            Spacer(Modifier.height(12.dp))
        }
    }
}

/**
 * Connects the view model to the stateless WithdrawalContent and owns every dialog. Flows
 * collected with an initial value show that value until they first emit; the ones collected
 * without it are StateFlows and start from their current value.
 */
@Composable
fun WithdrawalScreen(viewModel: WithdrawalViewModel, errorFormatter: ErrorFormatter, onClose: () -> Unit) {
    val currencies by viewModel.currencies.collectAsState()
    val amountUpdate by viewModel.amountUpdate.collectAsState(AmountUpdate.None)
    val limitsState by viewModel.limitsState.collectAsState(WithdrawalLimitsState.Idle)
    val selectedPaymentMethod by viewModel.selectedPaymentMethod.collectAsState()
    val paymentMethodsState by viewModel.paymentMethodsState.collectAsState(DepositViewModel.DepositState.Idle)
    val isLoading by viewModel.isLoading.collectAsState(false)
    val keyboardController = LocalSoftwareKeyboardController.current
    val pendingRequests by viewModel.pendingRequests.collectAsState()
    val bankDetails by viewModel.bankDetails.collectAsState(BankDetailsForm())
    // The withdraw callback hides the soft keyboard before notifying the view model, so the
    // keyboard is already closed if a dialog follows.
    WithdrawalContent(
        currencies = currencies,
        amountUpdate = amountUpdate,
        onAction = viewModel::onAction,
        limitsState = limitsState,
        paymentMethod = selectedPaymentMethod,
        paymentMethodsState = paymentMethodsState,
        isLoading = isLoading,
        onWithdrawClick = {
            keyboardController?.hide()
            viewModel.onWithdrawClicked()
        },
        pendingRequests = pendingRequests,
        onCancelRequest = { viewModel.onCancelRequestClicked(it) },
        bankDetails = bankDetails,
    )

    // Each dialog is driven by one remembered value here: null, false or Long.MIN_VALUE means
    // hidden. The dialog's own callbacks reset that value. These values survive recomposition but
    // not leaving the composition.
    val confirmation = remember { mutableStateOf<WithdrawalInfo?>(null) }
    // Long.MIN_VALUE means no cancellation is awaiting confirmation
    val pendingCancelId = remember { mutableLongStateOf(Long.MIN_VALUE) }
    val error = remember { mutableStateOf<Throwable?>(null) }
    val cancelError = remember { mutableStateOf<Throwable?>(null) }
    val showVerificationDialog = remember { mutableStateOf(false) }
    // Each event only stores its payload in the matching flag, and the dialogs below appear on the
    // next recomposition. A second event of the same kind overwrites the first before it is
    // handled.
    ObserveAsEvents(viewModel.events) { event ->
        when (event) {
            is WithdrawalEvent.Error -> error.value = event.throwable
            is WithdrawalEvent.ShowConfirmation -> confirmation.value = event.info
            is WithdrawalEvent.ConfirmCancel -> pendingCancelId.longValue = event.requestId
            is WithdrawalEvent.VerificationRequired -> showVerificationDialog.value = true
            is WithdrawalEvent.CancelError -> cancelError.value = event.throwable
        }
    }

    // The keyboard is hidden during composition, on every recomposition while the confirmation is
    // pending.
    if (confirmation.value != null) {
        keyboardController?.hide()
        // Both callbacks clear confirmation before calling the view model, so the dialog goes away
        // either way. Only onConfirm passes the dialog's result on.
        WithdrawalConfirmationDialog(
            info = confirmation.value!!,
            onConfirm = {
                confirmation.value = null
                viewModel.confirmWithdrawalButtonClicked(it)
            },
            onDismiss = {
                confirmation.value = null
                viewModel.onConfirmationDismissed()
            },
        )
    }

    // onConfirm must read the id before resetting it, or cancelWithdrawal would receive
    // Long.MIN_VALUE. onCancel also tells the view model about the dismissal, while
    // onDismissRequest only hides the dialog.
    if (pendingCancelId.longValue != Long.MIN_VALUE) {
        ConfirmationDialog(
            title = 2132084534,
            message = 2132084531,
            confirmText = 2132084539,
            onConfirm = {
                viewModel.cancelWithdrawal(pendingCancelId.longValue)
                pendingCancelId.longValue = Long.MIN_VALUE
            },
            onCancel = {
                pendingCancelId.longValue = Long.MIN_VALUE
                viewModel.onCancelWithdrawalDismissed()
            },
            onDismissRequest = { pendingCancelId.longValue = Long.MIN_VALUE },
        )
    }

    // Retry clears the error and asks the view model to try again. Dismiss calls onClose and
    // leaves error set, so the whole screen is expected to close.
    if (error.value != null) {
        MessageDialog(
            title = stringResource(2132083197),
            message = errorFormatter.format(LocalContext.current, error.value),
            confirmText = stringResource(2132084153),
            dismissText = stringResource(2132082786),
            onConfirm = {
                error.value = null
                viewModel.onRetryClicked()
            },
            onDismiss = onClose,
        )
    }

    // A failed cancellation only needs acknowledging: confirming clears the flag and the screen
    // stays open.
    if (cancelError.value != null) {
        MessageDialog(
            title = stringResource(2132083197),
            message = errorFormatter.format(LocalContext.current, cancelError.value),
            confirmText = stringResource(2132082959),
            onConfirm = { cancelError.value = null },
        )
    }

    // Both buttons clear the flag first, then tell the view model which choice was made.
    if (showVerificationDialog.value) {
        InfoDialog(
            title = 2132084574,
            message = 2132084573,
            confirmText = 2132082959,
            onConfirm = {
                showVerificationDialog.value = false
                viewModel.onVerifyClicked()
            },
            onDismiss = {
                showVerificationDialog.value = false
                viewModel.onVerificationDismissed()
            },
        )
    }
}

/**
 * Holds only UI-local state: whether the method sheet is open, the amount field value, and a copy
 * of the pending requests. Every user change leaves through onAction or the other callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WithdrawalContent(
    currencies: WithdrawalCurrencies?,
    amountUpdate: AmountUpdate,
    onAction: (WithdrawalAction) -> Unit,
    limitsState: WithdrawalLimitsState,
    paymentMethod: PaymentMethod?,
    paymentMethodsState: DepositViewModel.DepositState,
    isLoading: Boolean,
    onWithdrawClick: () -> Unit,
    pendingRequests: List<WithdrawalRequest>?,
    onCancelRequest: (WithdrawalRequest) -> Unit,
    bankDetails: BankDetailsForm,
) {
    val sheetState = rememberModalBottomSheetState()
    val showPaymentMethods = remember { mutableStateOf(false) }
    // Keyed on pendingRequests, so a new list instance replaces the stored one. Nothing here
    // writes it, so it always mirrors the latest parameter.
    val requests = remember(pendingRequests) { mutableStateOf(pendingRequests) }
    // The whole form scrolls vertically. The bottom sheet is a later child of the same Box, so it
    // is drawn above the form.
    Box(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 24.dp)
                .padding(top = 48.dp, bottom = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The first currency flagged isSelected. It is null when currencies or its list is
            // null, or when none is selected.
            val selectedCurrency = currencies?.currencies?.firstOrNull { it.isSelected }
            // The full field value, including cursor and selection, is kept here. The view model
            // receives only the text, through AmountChanged.
            val (amount, setAmount) = remember { mutableStateOf(TextFieldValue()) }
            // Reruns when amountUpdate or the selected currency changes. On Set it swaps the text
            // but keeps the old selection, so "12" with the cursor at 2 becomes "500" with the
            // cursor still at 2. A currency change while the update is still Set writes the same
            // amount again.
            LaunchedEffect(amountUpdate, selectedCurrency) {
                if (amountUpdate is AmountUpdate.Set) {
                    setAmount(amount.copy(text = amountUpdate.amount))
                }
            }
            Text(
                text = stringResource(2132084575),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body,
            )
            Spacer(Modifier.height(24.dp))
            // Choosing a currency only sends SelectCurrency; the selection comes back through
            // currencies.
            CurrencySelector(currencies, onSelect = { onAction(WithdrawalAction.SelectCurrency(it)) })
            Spacer(Modifier.height(12.dp))
            // The local field is updated first so typing shows at once. The text is then sent
            // together with the currency selected at that moment, which may be null.
            PaymentMethodItem(
                limitsState = limitsState,
                currency = selectedCurrency,
                paymentMethod = paymentMethod,
                amount = amount,
                onAmountChange = {
                    setAmount(it)
                    onAction(WithdrawalAction.AmountChanged(it.text, selectedCurrency))
                },
                onPaymentMethodClick = { showPaymentMethods.value = true },
            )
            Spacer(Modifier.height(12.dp))
            // Some payment methods need extra details before withdrawing
            when (paymentMethod?.id) {
                "224" -> Column(modifier = Modifier.fillMaxWidth()) {
                    // Value and error both come from bankDetails. Typing only sends
                    // PhoneNumberChanged, so the shown text changes once bankDetails is updated
                    // upstream.
                    AppTextField(
                        modifier = Modifier.fillMaxWidth(),
                        label = stringResource(2132084551),
                        value = bankDetails.phoneNumber,
                        onValueChange = { onAction(WithdrawalAction.PhoneNumberChanged(it)) },
                        error = fieldError(bankDetails.phoneNumberError, 2132084555),
                    )
                    Spacer(Modifier.height(12.dp))
                    // This branch matched id "224", so paymentMethod is not null here.
                    showBottomExplanation(paymentMethod!!.id)
                }
                "207", "204" -> showBottomExplanation(paymentMethod!!.id)
                "43" -> Column(modifier = Modifier.fillMaxWidth()) {
                    // Each of the four bank fields follows the same loop as the phone field: it
                    // shows bankDetails and sends its own change action.
                    AppTextField(
                        modifier = Modifier.fillMaxWidth(),
                        label = stringResource(2132084556),
                        value = bankDetails.bankName,
                        onValueChange = { onAction(WithdrawalAction.BankNameChanged(it)) },
                        error = fieldError(bankDetails.bankNameError, 2132084552),
                    )
                    Spacer(Modifier.height(12.dp))
                    AppTextField(
                        modifier = Modifier.fillMaxWidth(),
                        label = stringResource(2132084550),
                        value = bankDetails.accountNumber,
                        onValueChange = { onAction(WithdrawalAction.AccountNumberChanged(it)) },
                        error = fieldError(bankDetails.accountNumberError, 2132084552),
                    )
                    Spacer(Modifier.height(12.dp))
                    AppTextField(
                        modifier = Modifier.fillMaxWidth(),
                        label = stringResource(2132084554),
                        value = bankDetails.accountHolder,
                        onValueChange = { onAction(WithdrawalAction.AccountHolderChanged(it)) },
                        error = fieldError(bankDetails.accountHolderError, 2132084552),
                    )
                    Spacer(Modifier.height(12.dp))
                    AppTextField(
                        modifier = Modifier.fillMaxWidth(),
                        label = stringResource(2132084553),
                        value = bankDetails.bankCode,
                        onValueChange = { onAction(WithdrawalAction.BankCodeChanged(it)) },
                        error = fieldError(bankDetails.bankCodeError, 2132084552),
                    )
                    Spacer(Modifier.height(12.dp))
                    // The explanation follows the fields, in the same way as the other branches.
                    showBottomExplanation(paymentMethod!!.id)
                }
                else -> paymentMethod?.id?.let { showBottomExplanation(it) }
            }
            // The button stays enabled while loading. isLoading is passed through, and a click
            // goes to onWithdrawClick.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
                isLoading = isLoading,
                textRes = 2132084580,
                onClick = onWithdrawClick,
                enabled = true,
            )
            // The list is composed whenever requests is not null, even when it is empty. Tapping
            // an item does nothing.
            requests.value?.let {
                WithdrawalRequestList(requests = it, onCancel = onCancelRequest, onClick = { })
            }
            Spacer(Modifier.height(12.dp))
        }
        // The sheet needs both the open flag and a Loaded state. If the user taps before loading
        // finishes, the flag stays true and the sheet appears as soon as the state becomes Loaded.
        if (showPaymentMethods.value && paymentMethodsState is DepositViewModel.DepositState.Loaded) {
            // Selecting a method closes the sheet first, then sends SelectPaymentMethod. The new
            // choice comes back through paymentMethod.
            PaymentMethodsSheet(
                state = paymentMethodsState,
                sheetState = sheetState,
                onDismiss = { showPaymentMethods.value = false },
                onSelect = {
                    showPaymentMethods.value = false
                    onAction(WithdrawalAction.SelectPaymentMethod(it))
                },
            )
        }
    }
}
