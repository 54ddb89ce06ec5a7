package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog as ComposeAlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.pelvevan.app.R
import com.pelvevan.domain.models.withdrawal.WithdrawalRequest
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow

// The withdrawal screen's (WithdrawalScreen.kt) parts declared nowhere, written from its calls.

/** How the withdrawal's bank page ended, as its address tells. */
enum class WebPaymentResult { SUCCESS, CANCELLED }

/** The withdrawal screen's brand settings: the phone field's length is the brand's. */
class WithdrawalConfig(private val flags: FeatureFlags) {
    /** The chosen method's bank and account show under the amount. */
    fun showPaymentMethodDetails(): Boolean = true
    fun phoneNumberMaxLength(): Int = flags.phoneMaxLength()
}

/** The colours a web page and a method's logo are drawn on. */
class SurfaceColors(val background: Color)

val LocalWebColors = staticCompositionLocalOf { SurfaceColors(Color.White) }
val LocalLogoColors = staticCompositionLocalOf { SurfaceColors(Color.White) }

/** Runs [onEvent] for each of [events] while the screen is started. */
@Composable
fun <T> CollectEvents(events: Flow<T>, onEvent: suspend (T) -> Unit) {
    val owner = LocalLifecycleOwner.current
    LaunchedEffect(events, owner) {
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { events.collect { onEvent(it) } }
    }
}

@Composable
fun SelectionIndicator(modifier: Modifier, selected: Boolean, enabled: Boolean, onClick: () -> Unit) {
    RadioButton(selected = selected, onClick = onClick, modifier = modifier, enabled = enabled)
}

/** The dial code shown before the phone number. */
@Composable
fun PhonePrefix(phoneNumber: String) {
    Text(UserSession.phonePrefix(), color = AppTheme.colors.textSecondary)
}

/** The chosen method's bank and account. */
@Composable
fun PaymentMethodDetails(method: PaymentMethodWrap?, showDetails: Boolean) {
    val chosen = (method?.data as? PaymentMethodData.Standard)?.method
    if (chosen == null || !showDetails) return
    Text("${chosen.bank} ${chosen.account}".trim(), color = AppTheme.colors.textSecondary)
}

@Composable
fun LoadingOverlay(modifier: Modifier, color: Color) {
    Box(modifier.background(color).clickable(enabled = true) {}, contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/** The amount field with its "max" and "clear" taps and the reason a refused amount is refused. */
@Composable
fun AmountInput(
    amount: BigDecimal,
    transactionType: TransactionType,
    validation: ValidationState,
    onMaxClick: () -> Unit,
    onClearClick: () -> Unit,
    onAmountChange: (BigDecimal?) -> Unit,
    backgroundColor: Color,
    enabled: Boolean,
    currency: String,
    majorDigits: Int,
    fractionDigits: Int,
) {
    Column(Modifier.fillMaxWidth().background(backgroundColor, AppTheme.shapes.medium).padding(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            AmountField(Modifier.weight(1f), amount, if (enabled) 1f else 0.38f, onAmountChange, enabled, currency, majorDigits, fractionDigits)
            TextButton(onClick = onMaxClick, enabled = enabled) { Text(stringResource(R.string.withdrawal_max)) }
            TextButton(onClick = onClearClick, enabled = enabled) { Text(stringResource(R.string.withdrawal_clear)) }
        }
        when (val error = (validation as? ValidationState.Invalid)?.error) {
            is ValidationError.BelowMinimum ->
                Text(stringResource(R.string.minimum_withdrawal_amount_is, error.limit.toPlainString()), color = AppTheme.colors.error)
            is ValidationError.AboveMaximum ->
                Text(stringResource(R.string.maximum_withdrawal_amount_is, error.limit.toPlainString()), color = AppTheme.colors.error)
            else -> Unit
        }
    }
}

/** The pending requests: each with its bank and amount, a tap opens its page, "cancel" asks to cancel it. */
@Composable
fun WithdrawalRequestList(
    requests: List<WithdrawalRequest>,
    onCancelClick: (WithdrawalRequest) -> Unit,
    onRequestClick: (WithdrawalRequest) -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        requests.forEach { request ->
            Row(Modifier.fillMaxWidth().clickable { onRequestClick(request) }.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("${request.bank}: ${request.amount}", Modifier.weight(1f), color = AppTheme.colors.textPrimary)
                if (!request.isCancelRequested) {
                    TextButton(onClick = { onCancelClick(request) }) { Text(stringResource(R.string.cancel)) }
                }
            }
        }
    }
}

/** Asks the player to confirm a withdrawal: its amount, fee and account. */
@Composable
fun WithdrawalConfirmationDialog(info: WithdrawalInfo, onConfirm: (WithdrawalInfo) -> Unit, onDismiss: () -> Unit) {
    ComposeAlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.confirm_withdrawal)) },
        text = { Text("${info.account}: ${info.amountWithFee.toPlainString()}") },
        confirmButton = { TextButton({ onConfirm(info) }) { Text(stringResource(R.string.confirm_withdrawal)) } },
        dismissButton = { TextButton(onDismiss) { Text(stringResource(R.string.cancel)) } },
    )
}

/** A message with a confirm and, where given, a dismiss button. */
@Composable
fun MessageDialog(
    title: String,
    message: String,
    confirmText: String,
    dismissText: String? = null,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit = {},
) {
    ComposeAlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { Text(message) },
        confirmButton = { TextButton(onConfirm) { Text(confirmText) } },
        dismissButton = dismissText?.let { { TextButton(onDismiss) { Text(it) } } },
    )
}

/** A question by string ids: confirm, the dismiss button, or closing the dialog. */
@Composable
fun ConfirmationDialog(
    titleRes: Int,
    messageRes: Int,
    confirmTextRes: Int,
    dismissTextRes: Int,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    ComposeAlertDialog(
        onDismissRequest = onDismissRequest,
        title = { Text(stringResource(titleRes)) },
        text = { Text(stringResource(messageRes)) },
        confirmButton = { TextButton(onConfirm) { Text(stringResource(confirmTextRes)) } },
        dismissButton = {
            TextButton({
                onDismiss()
                onDismissRequest()
            }) { Text(stringResource(dismissTextRes)) }
        },
    )
}

/** A title and a description from its arguments (ARGS_TITLE, ARGS_DESCRIPTION) with an OK button. */
class InfoDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(requireArguments().getString("ARGS_TITLE"))
            .setMessage(requireArguments().getString("ARGS_DESCRIPTION"))
            .setPositiveButton(R.string.ok, null)
            .create()

    companion object
}
