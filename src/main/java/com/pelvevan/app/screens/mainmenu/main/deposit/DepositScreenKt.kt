/*
 * Renders the deposit screen. DepositScreen collects the view model's flows into Compose state,
 * builds the quick-pick amounts from settings, and passes everything to DepositContent, whose
 * controls report input back only as DepositAction values through onAction. One-shot events from
 * the view model's channel set remembered local state, which opens a payment dialog, an error
 * dialog or a success notice. The error and notice dialogs clear their own state on dismiss, while
 * the payment dialog clears it through PaymentPage's close callback. DepositContent keeps only the
 * bottom-sheet flag locally and opens the payment-method sheet once the deposit state is ready.
 */
package com.pelvevan.app.screens.mainmenu.main.deposit

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelvevan.app.R
import java.math.BigDecimal
import kotlinx.coroutines.flow.receiveAsFlow
import androidx.compose.ui.window.Dialog
import unnamed.AmountInputState
import unnamed.AmountSection
import unnamed.AppTheme
import unnamed.ConfirmationDialog
import unnamed.DepositEvent
import unnamed.DepositMethodDetails
import unnamed.DepositMethodSelector
import unnamed.Info
import unnamed.MessageDialog
import unnamed.ObserveAsEvents
import unnamed.PaymentMethodsSheet
import unnamed.PaymentPage
import unnamed.PendingPayment
import unnamed.PhoneNumberInput
import unnamed.PrimaryButton
import unnamed.TransactionSection
import unnamed.TransactionType
import unnamed.UiConfig
import unnamed.ValidationResult

/**
 * Computed once, on the first read of value, then shared by the transaction label and the
 * amount-section currency code in every composition.
 */
private val lazyLabel = lazy { "" }

@Composable
fun DepositScreen(viewModel: DepositViewModel, uiConfig: UiConfig) {
    // state, globalProgressVisible, amountValidation and the other flows given an argument below
    // show that starting value until their flow emits. selectedDeposit and currencyProvider use
    // the no-argument form, which Compose offers only for StateFlow, so they start from the flow's
    // current value.
    val state by viewModel.state.collectAsState(AmountInputState.Empty)
    val selectedDeposit by viewModel.selectedDeposit.collectAsState()
    val globalProgressVisible by viewModel.globalProgressVisible.collectAsState(false)
    val amountValidation by viewModel.amountValidation.collectAsState(ValidationResult.Idle)
    // Rebuilt on every recomposition from settings. Null choices are dropped, and each remaining
    // one goes through toLong into a BigDecimal of scale zero; for example, 50 becomes 50 with no
    // fraction digits.
    val amounts = mutableListOf<BigDecimal>()
    for (num in viewModel.settings.amountChoices().values.filterNotNull()) {
        amounts.add(BigDecimal.valueOf(num.toLong()))
    }
    val payments by viewModel.payments.collectAsState(DepositViewModel.DepositState.Idle)
    val phoneNumber by viewModel.phoneNumber.collectAsState("")
    val validationState by viewModel.validationState.collectAsState(ValidationResult.Idle)
    // Kept as a State object rather than a delegated value, so its value is read only when
    // PaymentPage composes inside the payment dialog.
    val currency = viewModel.currencyProvider.collectAsState()

    // limitsVisible is fixed to false, so the Info bonus-code field and its ChangeBonusCode action
    // are never composed from here. The digit limits allow up to 10 whole digits and no fraction,
    // which matches the scale-zero quick-pick amounts.
    DepositContent(
        state = state,
        amountValidation = amountValidation,
        loading = globalProgressVisible,
        onAction = viewModel::onAction,
        amounts = amounts,
        selectedDeposit = selectedDeposit,
        visible = uiConfig.isVisible(),
        depositState = payments,
        phone = phoneNumber,
        validation = validationState,
        limitsVisible = false,
        hint = viewModel.promoCode.value.orEmpty(),
        showAccountNotice = uiConfig.isAccountNoticeVisible(),
        maxIntegerDigits = 10,
        maxFractionDigits = 0
    )

    // remember keeps these flags across recompositions. Only the event handler below sets them,
    // and only the dialogs' own callbacks reset them.
    var showNoticeDialog by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<Throwable?>(null) }
    var pendingPayment by remember { mutableStateOf<PendingPayment?>(null) }

    // One-shot events from the view model drive the dialogs below
    ObserveAsEvents(viewModel.events.receiveAsFlow()) { event ->
        when (event) {
            is DepositEvent.ShowError -> error = event.error
            is DepositEvent.OpenPayment -> pendingPayment = event.payment
            is DepositEvent.ShowNotice -> showNoticeDialog = true
        }
    }

    // Dismissing the dialog from outside only sends ClosePaymentInfo to the view model. The local
    // pendingPayment becomes null only through PaymentPage's onClose.
    pendingPayment?.let { payment ->
        Dialog(
            onDismissRequest = { viewModel.onAction(DepositAction.ClosePaymentInfo) },
        ) {
            PaymentPage(
                payment = payment,
                uiConfig = uiConfig,
                currency = currency.value,
                onAction = viewModel::onAction,
                onClose = { pendingPayment = null }
            )
        }
    }

    // The formatter turns the throwable into text using the current Context, and a null result
    // falls back to an empty message. Dismissing sets error to null, which removes the dialog on
    // the next recomposition.
    error?.let { currentError ->
        MessageDialog(
            title = stringResource(R.string.error_deposit_message),
            message = viewModel.errorFormatter.map(LocalContext.current, currentError).orEmpty(),
            confirmText = stringResource(R.string.close),
            onDismiss = { error = null }
        )
    }

    if (showNoticeDialog) {
        // Confirm and dismiss do the same thing: they only hide the notice and send no action.
        ConfirmationDialog(
            titleRes = R.string.success_deposit_message,
            textRes = R.string.deposits_success_message,
            confirmTextRes = R.string.close,
            onDismiss = { showNoticeDialog = false },
            onConfirm = { showNoticeDialog = false }
        )
    }
}

/**
 * Stateless apart from the payment-sheet flag and the sheet state. Every user input leaves through
 * onAction, and the view model decides the new amount, validation and selection.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DepositContent(
    state: AmountInputState,
    amountValidation: ValidationResult,
    loading: Boolean,
    onAction: (DepositAction) -> Unit,
    amounts: List<BigDecimal>,
    selectedDeposit: DepositMethod?,
    visible: Boolean,
    depositState: DepositViewModel.DepositState,
    phone: String,
    validation: ValidationResult,
    limitsVisible: Boolean,
    hint: String,
    showAccountNotice: Boolean,
    maxIntegerDigits: Int,
    maxFractionDigits: Int
) {
    var showPaymentSheet by remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState()

    Box(
        Modifier
            .background(AppTheme.colors.background)
            .fillMaxSize()
            .padding(horizontal = 24.dp)
    ) {
        Column(Modifier.fillMaxSize()) {
            // weight(1f) gives this scrolling column the height left after the button, so the
            // Deposit button stays pinned below the scrollable content.
            Column(
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .weight(1f)
            ) {
                Text(
                    text = stringResource(R.string.deposit_page_title),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.title
                )

                Spacer(Modifier.height(12.dp))

                // A null amount from the input state is shown as zero. Plus and minus only send
                // actions, so the step size and bounds come from the view model.
                TransactionSection(
                    amount = state.amount() ?: BigDecimal.ZERO,
                    transactionType = TransactionType.Deposit,
                    validation = amountValidation,
                    onIncrement = { onAction(DepositAction.PlusClick) },
                    onDecrement = { onAction(DepositAction.MinusClick) },
                    onAmountChange = { onAction(DepositAction.ChangeAmount(it)) },
                    label = lazyLabel.value,
                    maxIntegerDigits = maxIntegerDigits,
                    maxDecimals = maxFractionDigits
                )

                Spacer(Modifier.height(12.dp))

                // The fade follows whether a method is selected. The visible flag from uiConfig
                // only goes to DepositMethodDetails.
                AnimatedSection(selectedDeposit, visible)

                Spacer(Modifier.height(AppTheme.spacing.medium))

                // A tapped quick-pick amount sends the same ChangeAmount action as typing, so both
                // paths go through the same validation.
                AmountSection(
                    amounts = amounts,
                    amount = state.amount() ?: BigDecimal.ZERO,
                    currencyCode = lazyLabel.value
                ) {
                    onAction(DepositAction.ChangeAmount(it))
                }

                Spacer(Modifier.height(12.dp))

                DepositHeader()

                Spacer(Modifier.height(AppTheme.spacing.small))

                // Tapping only raises the local flag. The sheet itself also waits for a ReadyState
                // further down.
                DepositMethodSelector(
                    method = selectedDeposit,
                    onClick = { showPaymentSheet = true }
                )

                // The selected method and the separate phone validation result go to the input,
                // and each edit is sent as ChangePaymentInput.
                PhoneNumberInput(
                    phone = phone,
                    method = selectedDeposit,
                    onPhoneChange = { onAction(DepositAction.ChangePaymentInput(it)) },
                    validation = validation
                )

                if (limitsVisible) {
                    Spacer(Modifier.height(AppTheme.spacing.small))
                    Info(hint = hint, onChange = { onAction(DepositAction.ChangeBonusCode(it)) })
                }

                Spacer(Modifier.height(12.dp))

                // When uiConfig allows the notice, the link text sends AdditionalInfoClick, and
                // the extra spacer keeps the gap before the button.
                if (showAccountNotice) {
                    Text(
                        text = stringResource(R.string.deposit_additional_information_header),
                        modifier = Modifier.clickable { onAction(DepositAction.AdditionalInfoClick) },
                        color = AppTheme.colors.textLink,
                        style = AppTheme.typography.body
                    )
                    Spacer(Modifier.height(AppTheme.spacing.medium))
                }
            }

            // Sits outside the scroll column, so it stays visible. loading comes from the view
            // model's global progress flow.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp),
                loading = loading,
                textRes = R.string.deposit,
                onClick = { onAction(DepositAction.Deposit) }
            )
        }

        // The is-check smart-casts depositState so it can be passed as ReadyState. While payments
        // are still loading, a tap on the selector sets the flag but shows nothing until the state
        // becomes ready.
        if (showPaymentSheet && depositState is DepositViewModel.DepositState.ReadyState) {
            PaymentMethodsSheet(
                state = depositState,
                sheetState = sheetState,
                onDismiss = { showPaymentSheet = false },
                onSelect = {
                    showPaymentSheet = false
                    onAction(DepositAction.SelectPayment(it))
                }
            )
        }
    }
}

@Composable
private fun AnimatedSection(
    method: DepositMethod?,
    visible: Boolean
) {
    // During the fade-out the content still recomposes, so at that point DepositMethodDetails
    // receives the now-null method.
    AnimatedVisibility(
        visible = method != null,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        DepositMethodDetails(method, visible)
    }
}

@Composable
private fun DepositHeader() {
    // The single label is vertically centred in a full-width row above the method selector.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.menu_label_title_payment_method),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body
        )
    }
}
