/*
 * Draws the transaction filter screen and turns its taps into changes to the view model's state.
 * FilterContent collects the state flow and holds the action handler. FilterSections lays out a
 * select-all row, one checkbox row per filter id and a button row, and reports taps only as
 * actions. FilterCheckboxRow, ActionButtons and Divider are the pieces it is built from. Edits
 * write straight to viewModel.state, while Confirm emits a navigation event for the host fragment.
 */
package com.pelvevan.app.screens.mainmenu.main.transactionhistory.filters

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelvevan.domain.models.transactions.TransactionHistoryFilters
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import unnamed.AppCheckbox
import unnamed.AppTheme
import unnamed.ButtonStyle
import unnamed.LabelTextButton
import unnamed.PrimaryButton
import unnamed.stringResourceByName as formatStringResource
import unnamed.trySend

@Composable
fun FilterContent(
    viewModel: TransactionHistoryFiltersViewModel,
) {
    // Collecting the flow here recomposes the screen whenever the view model replaces its state.
    val state = viewModel.state.asStateFlow().collectAsState().value
    // Applies an action to the filter state held by the view model
    fun onAction(action: TransactionHistoryFiltersAction) {
        when (action) {
            is TransactionHistoryFiltersAction.ChangeFilterSelection -> {
                // Toggles one entry in a fresh copy of the latest map. getValue throws if the id
                // is not a key, but the rows only send the map's own keys. For example, {1=true,
                // 2=false} with id 2 gives {1=true, 2=true}, and allSelected is then recomputed
                // from that new map.
                val updatedFilters = viewModel.state.value.filters.toMutableMap()
                val oldValue = updatedFilters.getValue(action.filterId)
                updatedFilters[action.filterId] = !oldValue

                viewModel.state.update {
                    it.copy(
                        filters = updatedFilters,
                        allSelected = viewModel.areAllSelected(updatedFilters),
                    )
                }
            }

            TransactionHistoryFiltersAction.SelectAll -> viewModel.setAllSelected(true)
            TransactionHistoryFiltersAction.UnselectAll -> viewModel.setAllSelected(false)
            // Confirm wraps the current map in TransactionHistoryFilters and sends it as a
            // navigation event, leaving the state unchanged.
            TransactionHistoryFiltersAction.Confirm -> viewModel.events.trySend(
                TransactionHistoryFiltersViewModel.Navigation.Confirm(
                    filters = TransactionHistoryFilters(viewModel.state.value.filters),
                ),
            )
            TransactionHistoryFiltersAction.Reset -> {
                // Reset keeps every key and clears every flag, so {1=true, 2=false} becomes
                // {1=false, 2=false}, and allSelected can be set to false directly.
                val updatedFilters = viewModel.state.value.filters.mapValues { false }
                viewModel.state.update {
                    it.copy(
                        filters = updatedFilters,
                        allSelected = false,
                    )
                }
            }
        }
    }
    FilterSections(state.filters, ::onAction, state.allSelected,)
}

@Composable
fun FilterSections(
    completeFiltersList: Map<Int, Boolean>,
    onActionChange: (TransactionHistoryFiltersAction) -> Unit,
    allSelected: Boolean,
) {
    // The top padding sits outside the background, so the first 16dp show the parent's color,
    // while the horizontal padding sits inside it.
    Column(
        modifier = Modifier
        .padding(top = 16.dp)
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
        .background(AppTheme.colors.surface)
        .padding(horizontal = 24.dp)
    ){
        Text(
            formatStringResource("Transactions_Filter_Period_Title"),
            modifier = Modifier.fillMaxWidth().padding(top = 48.dp),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title,
        )
        Spacer(modifier = Modifier.height(12.dp))
        // This row sends SelectAll on every tap, whatever its checked state, and its check mark
        // mirrors the allSelected flag from state.
        FilterCheckboxRow(
            label = formatStringResource("button_dropdown_select_all"),
            onClick = { onActionChange(TransactionHistoryFiltersAction.SelectAll) },
            checked = allSelected,
        )
        Divider()
        // One row per map entry, in the map's iteration order; the label's resource name is built
        // from the id, so id 3 looks up "transaction_type_3".
        completeFiltersList.forEach { entry ->
            FilterCheckboxRow(
                label = formatStringResource("transaction_type_${entry.key}"),
                onClick = { onActionChange(TransactionHistoryFiltersAction.ChangeFilterSelection(entry.key)) },
                checked = entry.value,
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        ActionButtons(
            onUnselectAll = { onActionChange(TransactionHistoryFiltersAction.UnselectAll) },
            onConfirm = { onActionChange(TransactionHistoryFiltersAction.Confirm) },
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}

@Composable
fun ActionButtons(
    onUnselectAll: () -> Unit,
    onConfirm: () -> Unit,
) {
    Row(
      modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both buttons have weight 1f, so they split the row width equally after the 8dp gap.
        LabelTextButton(
            modifier = Modifier.weight(1f),
            text = formatStringResource("button_dropdown_unselect_all"),
            onClick = onUnselectAll,
            style = ButtonStyle.Outlined,
        )
        PrimaryButton(
            modifier = Modifier.weight(1f),
            enabled = true,
            text = formatStringResource("confirm"),
            onClick = onConfirm,
        )
    }
}
@Composable
fun FilterCheckboxRow(modifier: Modifier = Modifier, label: String, checked: Boolean, onClick: () -> Unit) {
   // The whole row is the toggle target: the value that toggleable proposes is dropped and onClick
   // decides the change, which is why the checkbox below has no handler of its own.
   Row(
       modifier = modifier
           .padding(vertical = 12.dp)
           .fillMaxWidth()
           .toggleable(checked, onValueChange = { onClick() }),
       horizontalArrangement = Arrangement.spacedBy(16.dp),
       verticalAlignment = Alignment.CenterVertically,

   ) {
       AppCheckbox(checked = checked, onCheckedChange = null)
       Text(label, modifier = Modifier.weight(1f), style = AppTheme.typography.body)
   }
}

@Composable
fun Divider(){
    // A full-width Spacer 1dp high, filled with the divider color, serves as the separator line.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(AppTheme.colors.divider)
    )
}
