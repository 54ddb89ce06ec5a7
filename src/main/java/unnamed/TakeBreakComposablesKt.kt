/*
 * Renders the take-break screen. takeBreakScreen turns the view model's LiveData into state and
 * passes it to takeBreakContent. That function draws the title, subtitle, radio option list and
 * action button, and shows the confirmation and error popovers when their state is set. All user
 * input goes back as TakeBreakAction values through one onAction callback, so the view model
 * decides every state change.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelvevan.domain.models.AppError

/**
 * Confirm maps to the OK button, while both cancel and dismiss map to onCancel, so closing the
 * popover counts as a cancel.
 */
@Composable
fun confirmationButtons(
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    PopoverWithOptionalText(
        text = R.string.tr_hold_select_title,
        textInfo = R.string.tr_hold_select_subtitle,
        btnOkText = R.string.tr_reserve_take_break,
        btnCancelText = R.string.tr_reserve_decide_later,
        onOkClick = { onConfirm() },
        onCancelClick = { onCancel() },
        onDismissRequest = { onCancel() },
        cancelable = true
    )
}

/**
 * An option is drawn as selected only when it equals selectedOption, so selection state lives with
 * the caller.
 */
@Composable
fun optionsList(
    options: List<TakeBreakOption>,
    selectedOption: TakeBreakOption,
    onOptionSelected: (TakeBreakOption) -> Unit
) {
    SelectionList(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Both the row click and the radio button report the same option, so either one triggers
        // onOptionSelected.
        items(options) { option ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .debounceClickable(600L) { onOptionSelected(option) },
                horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AppRadioButton(
                    selected = option == selectedOption,
                    onCheckedChange = { onOptionSelected(option) }
                )
                // The when has a branch for every TakeBreakOption value shown here, and each one
                // maps to its own string resource.
                Text(
                    text = when (option) {
                        TakeBreakOption.ONE_DAY -> stringResource(R.string.tr_reserve_one_day)
                        TakeBreakOption.ONE_WEEK -> stringResource(R.string.tr_reserve_one_week)
                        TakeBreakOption.TWO_WEEKS -> stringResource(R.string.tr_reserve_two_weeks)
                        TakeBreakOption.ONE_MONTH -> stringResource(R.string.month_1)
                    },
                    color = AppTheme.colors.text,
                    style = AppTheme.typography.option
                )
            }
        }
    }
}

@Composable
fun takeBreakScreen(viewModel: TakeBreakViewModel) {
    // When this state is true, takeBreakContent shows the confirmation popover.
    val isLoading by viewModel.showConfirmation.observeAsState(false)
    // The initial value calls first() on options, so options must be non-empty or first() throws
    // NoSuchElementException.
    val selectedOption by viewModel.selectedOption.observeAsState(viewModel.options.first())
    // The initial value is null, which means no error dialog until the LiveData emits a Throwable.
    val error by viewModel.error.observeAsState()

    takeBreakContent(
        options = viewModel.options,
        onAction = viewModel::onAction,
        isLoading = isLoading,
        selectedOption = selectedOption,
        error = error
    )
}

/**
 * A stateless body: every value comes in as a parameter and every event goes out through onAction.
 */
@Composable
fun takeBreakContent(
    options: List<TakeBreakOption>,
    onAction: (TakeBreakAction) -> Unit,
    isLoading: Boolean,
    selectedOption: TakeBreakOption,
    error: Throwable?
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 48.dp)
            .padding(horizontal = 24.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The popovers are declared before the Column inside the Box, and they show while their
        // state is set.
        if (isLoading) {
            confirmationButtons(
                onConfirm = { onAction(TakeBreakAction.OnTakeBreakConfirm) },
                onCancel = { onAction(TakeBreakAction.OnTakeBreakCancel) }
            )
        }

        // A null error draws no dialog. Dismissing it sends OnErrorDismiss so the view model can
        // clear the error.
        error?.let { error ->
            errorDialog(
                error = error,
                onDismiss = { onAction(TakeBreakAction.OnErrorDismiss) }
            )
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.tr_hold_select_title),
                color = AppTheme.colors.text,
                style = AppTheme.typography.title,
                modifier = Modifier.padding(12.dp)
            )

            Text(
                text = stringResource(id = R.string.tr_hold_select_subtitle),
                color = AppTheme.colors.text,
                style = AppTheme.typography.option,
                modifier = Modifier.padding(12.dp)
            )

            optionsList(
                options = options,
                selectedOption = selectedOption,
                onOptionSelected = { onAction(TakeBreakAction.OnRadioButtonChecked(it)) }
            )

            // Takes up any leftover height in the Column, so the button is placed below the option
            // list.
            Spacer(modifier = Modifier.weight(1f))

            // Only this button sends OnTakeBreakClick, and the confirmation popover appears after
            // that, once isLoading becomes true.
            ButtonComposable(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp),
                text = stringResource(id = com.pelvevan.app.R.string.common_disclaimer_title),
                onClick = { onAction(TakeBreakAction.OnTakeBreakClick) }
            )
        }
    }
}

/**
 * Both OK and cancel call onDismiss, so every way of closing the dialog reports a single
 * dismissal.
 */
@Composable
fun errorDialog(
    error: Throwable,
    onDismiss: () -> Unit
) {
    // Only an AppError.NetworkError with code 422 gets conf_error_title_sub. A NetworkError with
    // code 500, or any other Throwable, gets common_error.
    val alreadyWarnedTitleRes = if ((error as? AppError.NetworkError)?.code == 422) {
        R.string.conf_error_title_sub
    } else {
        R.string.common_error
    }

    PopoverWithTitle(
        textTitle = stringResource(id = alreadyWarnedTitleRes),
        text = error.message,
        onOkClick = { onDismiss() },
        cancelable = true,
        onCancelClick = { onDismiss() }
    )
}
