/*
 * Renders a self-exclusion screen. SelfExclusionScreen collects the view model's selected option
 * and error as Compose state and builds one action callback. ErrorContent lays out a heading, a
 * message, the option list and a continue button, and SelectionList shows one radio row per
 * option. User input flows back as SelfExclusionAction values: a selection emits into
 * selectedOption, Continue launches the API call with the current selection, and dismissing the
 * error dialog emits null into error. The dialog appears whenever error is non-null.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * A row's radio is selected when its option equals selectedOption by ==. Both a row tap and a
 * radio tap report that option through onSelectionChanged.
 */
@Composable
fun SelectionList(
    selfExclusionOptions: List<SelfExclusionOption>,
    selectedOption: SelfExclusionOption,
    onSelectionChanged: (
        SelfExclusionOption,
    ) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
    ) {
        items(selfExclusionOptions) { option ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickableWithDebounce(600L) {
                        onSelectionChanged(option)
                    },
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(
                    selected = selectedOption == option,
                    onClick = {
                        onSelectionChanged(
                            option,
                        )
                    },
                )

                Text(
                    text = stringResource(
                        id = when (option) {
                            SelfExclusionOption.OneDay -> R.string.response_gaming_page_self_exclusion_one_day
                            SelfExclusionOption.OneWeek -> R.string.response_gaming_page_self_exclusion_one_week
                            SelfExclusionOption.FourWeeks -> R.string.response_gaming_page_self_exclusion_four_weeks
                            SelfExclusionOption.ThreeMonths -> R.string.response_gaming_page_self_exclusion_three_months
                            SelfExclusionOption.SixMonths -> R.string.response_gaming_page_self_exclusion_six_months
                            SelfExclusionOption.OneYear -> R.string.response_gaming_page_self_exclusion_one_year
                        },
                    ),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body,
                )
            }
        }
    }
}

@Composable
fun SelfExclusionScreen(
    viewModel: SelfExclusionViewModel,
) {
    // The first option shows as selected until the flow delivers a value. If options is empty,
    // first() throws NoSuchElementException.
    val selectedOption = viewModel.selectedOption.collectAsState(
        initial = viewModel.options.first(),
    )
    val error = viewModel.error.collectAsState()
    val selfExclusionOptions = viewModel.options

    // Because remember is keyed on viewModel, the same lambda instance survives recompositions and
    // is rebuilt only when a different view model is passed in.
    val onAction: (SelfExclusionAction) -> Unit = remember(viewModel) {
        { action: SelfExclusionAction ->
            when (action) {
                SelfExclusionAction.NavigateBack -> {
                    // Dismissing the dialog maps to NavigateBack, which emits null into error so
                    // the dialog is no longer composed.
                    viewModel.error.tryEmit(value = null)
                }

                is SelfExclusionAction.SelectOption -> {
                    viewModel.selectedOption.tryEmit(
                        value = action.option,
                    )
                }

                SelfExclusionAction.Continue -> {
                    viewModel.launchFlowWithDefaults {
                        // The selection is read from selectedOption.value when the launched block
                        // runs, not captured at the moment Continue was tapped.
                        viewModel.apiManager.selfExclude(
                            option = viewModel.selectedOption.value,
                        )
                    }
                }
            }
        }
    }
    // Reading the collected states' values here makes a change in the selection or the error
    // recompose this screen.
    ErrorContent(
        selfExclusionOptions = selfExclusionOptions,
        onAction = onAction,
        selectedOption = selectedOption.value,
        selfExclusionError = error.value,
    )
}

@Composable
fun ErrorContent(
    selfExclusionOptions: List<SelfExclusionOption>,
    onAction: (SelfExclusionAction) -> Unit,
    selectedOption: SelfExclusionOption,
    selfExclusionError: Throwable?,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                top = 48.dp,
            )
            .padding(
                horizontal = 24.dp,
            ),
    ) {
        // Only a non-null error composes the dialog. Its onDismiss is routed as NavigateBack,
        // which clears the error.
        if (selfExclusionError != null) {
            ErrorDialog(
                error = selfExclusionError,
                onDismiss = {
                    onAction(SelfExclusionAction.NavigateBack)
                },
            )
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxSize(),
        ) {
            Text(
                text = stringResource(
                    id = R.string.response_gaming_page_self_exclusion,
                ),
                modifier = Modifier.padding(
                    12.dp,
                ),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.heading,
            )
            Text(
                text = stringResource(
                    id = R.string.response_gaming_page_self_exclusion_message,
                ),
                modifier = Modifier.padding(
                    12.dp,
                ),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body,
            )

            SelectionList(
                selfExclusionOptions = selfExclusionOptions,
                onSelectionChanged = {
                    onAction(
                        SelfExclusionAction.SelectOption(
                            option = it,
                        ),
                    )
                },
                selectedOption = selectedOption,
            )
            // The weighted spacer takes all remaining height in the Column, which pushes the
            // Continue button to the bottom.
            Spacer(
                modifier = Modifier.weight(weight = 1F),
            )
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = 12.dp,
                    ),
                text = stringResource(id = R.string.continue_text),
                onClick = {
                    onAction(SelfExclusionAction.Continue)
                },
            )
        }
    }
}
