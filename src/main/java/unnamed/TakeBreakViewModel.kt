package unnamed

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.MutableLiveData
import java.time.ZonedDateTime

/** The breaks a player can take from play. */
enum class TakeBreakOption(val days: Long, val months: Long) {
    ONE_DAY(1, 0), ONE_WEEK(7, 0), TWO_WEEKS(14, 0), ONE_MONTH(0, 1);

    /** When a break starting at [from] ends. */
    fun endOf(from: ZonedDateTime): ZonedDateTime = from.plusDays(days).plusMonths(months)
}

/** What the take-a-break screen sends to its view model. */
sealed interface TakeBreakAction {
    data class OnRadioButtonChecked(val option: TakeBreakOption) : TakeBreakAction
    data object OnTakeBreakClick : TakeBreakAction
    data object OnTakeBreakConfirm : TakeBreakAction
    data object OnTakeBreakCancel : TakeBreakAction
    data object OnErrorDismiss : TakeBreakAction
}

/** The take-a-break screen. */
@Composable
fun TakeBreakContent(viewModel: TakeBreakViewModel) = takeBreakScreen(viewModel)

/**
 * Take a break: the player picks how long, confirms, and the operator disables play until then
 * (settings/disable_player_until). A failure is kept in [error] until dismissed.
 */
class TakeBreakViewModel(private val api: PersonalApi) : BaseViewModel() {

    val options: List<TakeBreakOption> = TakeBreakOption.entries
    val selectedOption = MutableLiveData(options.first())
    /** True while the confirmation is asked for. */
    val showConfirmation = MutableLiveData(false)
    val error = MutableLiveData<Throwable?>(null)
    /** When play is disabled until, once the break is taken. */
    val breakUntil = MutableLiveData<ZonedDateTime?>(null)

    fun onAction(action: TakeBreakAction) {
        when (action) {
            is TakeBreakAction.OnRadioButtonChecked -> selectedOption.value = action.option
            TakeBreakAction.OnTakeBreakClick -> showConfirmation.value = true
            TakeBreakAction.OnTakeBreakCancel -> showConfirmation.value = false
            TakeBreakAction.OnErrorDismiss -> error.value = null
            TakeBreakAction.OnTakeBreakConfirm -> {
                showConfirmation.value = false
                val until = (selectedOption.value ?: options.first()).endOf(ZonedDateTime.now())
                launchFlowWithDefaults(::setLoading, { error.postValue(it) }) {
                    api.disablePlayerUntil(DisablePlayerUntilRequest(REASON, until.toInstant().toEpochMilli().toString()))
                    breakUntil.postValue(until)
                }
            }
        }
    }

    companion object {
        const val REASON = "take_break"
    }
}

/** A list whose rows [content] adds. */
@Composable
fun SelectionList(modifier: Modifier = Modifier, content: LazyListScope.() -> Unit) = LazyColumn(modifier, content = content)

/** A question with an OK and a cancel button; dismissing it counts as [onDismissRequest]. */
@Composable
fun PopoverWithOptionalText(
    text: Int,
    textInfo: Int?,
    btnOkText: Int,
    btnCancelText: Int,
    onOkClick: () -> Unit,
    onCancelClick: () -> Unit,
    onDismissRequest: () -> Unit,
    cancelable: Boolean,
) {
    AlertDialog(
        onDismissRequest = { if (cancelable) onDismissRequest() },
        title = { Text(stringResource(text)) },
        text = textInfo?.let { { Text(stringResource(it)) } },
        confirmButton = { TextButton(onClick = onOkClick) { Text(stringResource(btnOkText)) } },
        dismissButton = { TextButton(onClick = onCancelClick) { Text(stringResource(btnCancelText)) } },
    )
}

/** A message under a title with an OK button. */
@Composable
fun PopoverWithTitle(textTitle: String, text: String?, onOkClick: () -> Unit, cancelable: Boolean, onCancelClick: () -> Unit) {
    AlertDialog(
        onDismissRequest = { if (cancelable) onCancelClick() },
        title = { Text(textTitle) },
        text = text?.let { { Text(it) } },
        confirmButton = { TextButton(onClick = onOkClick) { Text(stringResource(android.R.string.ok)) } },
    )
}
