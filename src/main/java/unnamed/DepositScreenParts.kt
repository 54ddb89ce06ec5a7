/*
 * Compose pieces of the deposit screen: a lifecycle-bound event collector, quick-amount buttons,
 * the method picker and its details, phone and bonus-code fields, the method sheet, the off-app
 * payment page and two dialogs. Each piece draws from the values passed in and reports taps and
 * edits through callbacks, so the caller keeps the screen's state. Several return early and draw
 * nothing when their data is missing or hidden.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.pelvevan.app.screens.mainmenu.main.deposit.DepositAction
import com.pelvevan.app.screens.mainmenu.main.deposit.DepositMethod
import com.pelvevan.app.screens.mainmenu.main.deposit.DepositViewModel
import com.pelvevan.app.screens.mainmenu.main.deposit.view.SelectedPaymentView
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow

/** Runs [onEvent] for each event of [events] while the screen is started. */
@Composable
fun <T> ObserveAsEvents(events: Flow<T>, onEvent: (T) -> Unit) {
    // The owner comes from the composition, so collection follows the lifecycle of whatever hosts
    // this screen.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Both are keys, so a new flow or a new owner cancels the running collection and starts a
    // fresh one.
    LaunchedEffect(events, lifecycleOwner) {
        // Collection stops when the lifecycle falls below STARTED and resumes when it returns, so
        // no event is handled while the screen is in the background.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { events.collect(onEvent) }
    }
}

/** Quick amounts: a tap puts that amount into the field. */
@Composable
fun AmountSection(amounts: List<BigDecimal>, amount: BigDecimal, currencyCode: String, onSelect: (BigDecimal) -> Unit) {
    // With no quick amounts nothing is drawn, not even an empty row.
    if (amounts.isEmpty()) return
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // One button per amount, in list order; with weight 1 each they share the row equally, so
        // four amounts take a quarter each.
        for (choice in amounts) {
            // compareTo is used rather than equals, because BigDecimal equals also compares scale:
            // 10 and 10.00 would not match with equals.
            ButtonComposable(
                modifier = Modifier.weight(1f),
                text = CurrencyFormatter2.formatAmountWithSuffix(choice, currencyCode).trim(),
                style = if (choice.compareTo(amount) == 0) ButtonStyle.Filled else ButtonStyle.Outlined,
                size = ButtonSize.Small,
                onClick = { onSelect(choice) },
            )
        }
    }
}

/** The chosen payment method with its icon (SelectedPaymentView), or a prompt to choose one; a tap opens the list. */
@Composable
fun DepositMethodSelector(method: DepositMethod?, onClick: () -> Unit) {
    // The view is built once from its context constructor; the block below runs again whenever the
    // arguments change.
    AndroidView(::SelectedPaymentView, Modifier.fillMaxWidth()) {
        // The click callback is set on every update, so the view always calls the latest lambda.
        it.onChangeClicked = onClick
        // With no chosen method, null is passed straight to the view.
        it.setPayment(method?.payment)
    }
}

/** The limits and description of the chosen method. */
@Composable
fun DepositMethodDetails(method: DepositMethod?, visible: Boolean) {
    // Nothing is drawn without a chosen method or when the caller hides the details.
    if (method == null || !visible) return
    val payment = method.payment
    Column(Modifier.fillMaxWidth()) {
        // The minimum and maximum are joined by an en dash; a null maximum is dropped by
        // listOfNotNull, so only the minimum shows, with no dash.
        Text(
            listOfNotNull(
                CurrencyFormatter2.formatAmount(payment.minDeposit, true),
                payment.maxDeposit?.let { CurrencyFormatter2.formatAmount(it, true) },
            ).joinToString(" – "),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.caption,
        )
        // The transfer time line appears only when the method has one.
        payment.transferTime?.let { Text(it, color = AppTheme.colors.textSecondary, style = AppTheme.typography.caption) }
    }
}

/** The phone number field of a method that asks for one. */
@Composable
fun PhoneNumberInput(phone: String, method: DepositMethod?, onPhoneChange: (String) -> Unit, validation: ValidationResult) {
    // The field is hidden for a null method and for one whose hasPhone is not true.
    if (method?.hasPhone != true) return
    // Only an Invalid result marks the field as in error.
    OutlinedTextField(
        value = phone,
        onValueChange = onPhoneChange,
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        isError = validation is ValidationResult.Invalid,
        singleLine = true,
    )
}

/** A free text field: the bonus code sent with the deposit. */
@Composable
fun Info(hint: String, onChange: (String) -> Unit) {
    // The field shows hint as its value, so typed text appears only once the caller passes the new
    // text back from onChange.
    OutlinedTextField(value = hint, onValueChange = onChange, modifier = Modifier.fillMaxWidth(), singleLine = true)
}

/** The payment methods to choose from, in a bottom sheet. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentMethodsSheet(
    state: DepositViewModel.DepositState.ReadyState,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    onSelect: (DepositMethod) -> Unit,
) {
    // The sheet stays up as long as the caller keeps composing it; a swipe or an outside tap only
    // calls onDismiss.
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        // One row per method of the ready state, in its order; picking a row reports the method
        // but does not close the sheet.
        for (method in state.depositMethods) {
            // clickable comes before padding, so the whole padded 16 dp row takes the tap, not
            // just the text.
            Text(
                method.payment.name,
                Modifier.fillMaxWidth().clickable { onSelect(method) }.padding(16.dp),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body,
            )
        }
    }
}

/** How to pay [payment] outside the app. */
@Composable
fun PaymentPage(payment: PendingPayment, uiConfig: UiConfig, currency: String, onAction: (DepositAction) -> Unit, onClose: () -> Unit) {
    // The name, transfer time and minimum come from the method chosen for this pending payment.
    val method = payment.method.payment
    // The background comes before the padding, so the surface colour fills the rounded shape and
    // the 24 dp padding sits inside it.
    Column(Modifier.background(AppTheme.colors.surface, AppTheme.shapes.medium).padding(24.dp)) {
        Text(method.name, color = AppTheme.colors.textPrimary, style = AppTheme.typography.title)
        method.transferTime?.let { Text(it, color = AppTheme.colors.textSecondary, style = AppTheme.typography.body) }
        // Only the method's minimum deposit is shown, formatted with the passed currency code.
        Text(
            CurrencyFormatter2.formatAmountWithSuffix(method.minDeposit, currency),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.caption,
        )
        // The view model first hears that the info was closed, then onClose runs.
        TextButton({ onAction(DepositAction.ClosePaymentInfo); onClose() }) { Text(stringResource(com.pelvevan.app.R.string.close)) }
    }
}

/** A message with one button that closes it. */
@Composable
fun MessageDialog(title: String, message: String, confirmText: String, onDismiss: () -> Unit) {
    // An outside tap, back and the single button all call onDismiss, so the caller treats them
    // alike.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { Text(message) },
        confirmButton = { TextButton(onDismiss) { Text(confirmText) } },
    )
}

/** A notice with a confirm button; closing it any way calls [onDismiss]. */
@Composable
fun ConfirmationDialog(titleRes: Int, textRes: Int, confirmTextRes: Int, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // The button calls only onConfirm, while back or an outside tap calls onDismiss; hiding the
    // dialog after confirming is left to onConfirm.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(titleRes)) },
        text = { Text(stringResource(textRes)) },
        confirmButton = { TextButton(onConfirm) { Text(stringResource(confirmTextRes)) } },
    )
}
