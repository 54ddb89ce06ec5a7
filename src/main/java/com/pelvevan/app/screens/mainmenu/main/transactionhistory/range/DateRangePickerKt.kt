/*
 * Renders the period picker for transaction history. DateRangePickerHost observes the view model's
 * range, confirm flag and from/to dates as state and passes them into the stateless
 * SelectPeriodScreen, along with one callback that forwards every action to the view model. The
 * screen lists radio-style period rows, shows two date fields only while a custom range is
 * selected, and ends with a confirm button. Each tap or date pick becomes an Event sent through
 * that single callback, so the view model holds the state and the UI only redraws from it.
 */
package com.pelvevan.app.screens.mainmenu.main.transactionhistory.range

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelvevan.app.R
import com.pelvevan.domain.models.transactions.DateRange
import java.time.ZonedDateTime
import unnamed.AppRadioButton
import unnamed.AppTheme
import unnamed.DateFieldMode
import unnamed.DateInputField
import unnamed.LocalSpacing
import unnamed.PrimaryButton
import unnamed.debounceClickable
import unnamed.formatPickerDate as formatDate
import unnamed.localizedDatePattern

@Composable
fun DateRangePickerHost(viewModel: DateRangePickerViewModel) {
    // Until the LiveData emits, the screen starts with LastWeek selected and confirm disabled.
    val range by viewModel.range.observeAsState(DateRange.LastWeek)
    val confirmEnabled by viewModel.confirmEnabled.observeAsState(false)
    // These have no initial value, so both dates stay null until the view model emits, and the
    // date itself is read from each emitted object's value property.
    val from by viewModel.fromDate.observeAsState()
    val to by viewModel.toDate.observeAsState()
    // Remembered per view model, so recompositions reuse the same lambda instance while the view
    // model stays the same.
    val onAction = remember(viewModel) { { event: CommonDateRangePickerAction -> viewModel.onAction(event) } }
    // showAllTime is false here, so this host never offers the All time option.
    SelectPeriodScreen(onAction, false, range, confirmEnabled, from?.value, to?.value)
}

@Composable
internal fun SelectPeriodScreen(
    onAction: (CommonDateRangePickerAction) -> Unit,
    showAllTime: Boolean,
    range: DateRange,
    confirmEnabled: Boolean,
    fromDate: ZonedDateTime?,
    toDate: ZonedDateTime?
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTag("SelectPeriodScreen")
            .verticalScroll(rememberScrollState())
            .background(AppTheme.colors.background)
            .padding(start = 24.dp, end = 24.dp)
    ) {
        Text(
            modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
            text = stringResource(R.string.custom_period_prompt),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title
        )
        // Preset rows send RangeSelected with their fixed range, and the custom row sends a
        // CustomDateRange with both ends null.
        PeriodOptions(showAllTime, range) { onAction(Event.RangeSelected(it)) }
        // The date fields exist only while the range is custom. Choosing a preset removes them
        // from the layout, though the host still passes the dates in.
        if (range is DateRange.CustomDateRange) {
            DateFields(
                fromDate,
                toDate,
                { onAction(Event.FromDatePicked(it)) },
                { onAction(Event.ToDatePicked(it)) }
            )
        }
        Spacer(modifier = Modifier.weight(1.0f))
        // Whether confirm is enabled is decided by the view model, and this screen only reflects
        // it.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth().testTag("SelectPeriodScreen_ConfirmButton"),
            enabled = confirmEnabled,
            textRes = R.string.confirm,
            onClick = { onAction(Event.Confirm) }
        )
        Spacer(modifier = Modifier.height(12.dp))
    }
}

@Composable
private fun DateFields(
    fromDate: ZonedDateTime?,
    toDate: ZonedDateTime?,
    onFromDatePicked: (ZonedDateTime) -> Unit,
    onToDatePicked: (ZonedDateTime) -> Unit
) {
    // The pattern is resolved once per composition and shared by both fields, so From and To
    // always use the same format.
    val datePattern = localizedDatePattern()
    Row(
        modifier = Modifier.padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null date gives null text, so that field shows empty.
        val from = fromDate?.let { formatDate(it) }
        val to = toDate?.let { formatDate(it) }

        // Only the picked date reaches the caller, and the lambda's second argument is dropped.
        DateInputField(
            from,
            null,
            stringResource(R.string.from),
            DateFieldMode.Picker,
            { date, _ -> onFromDatePicked(date) },
            datePattern,
            Modifier.weight(1.0f).testTag("SelectPeriodScreen_FromDate"),
            iconRes = 0
        )
        // Short dash drawn between the two date fields
        Spacer(
            modifier = Modifier
                .padding(horizontal = LocalSpacing.current.small)
                .width(12.dp)
                .height(2.dp)
                .background(AppTheme.colors.divider)
        )
        DateInputField(
            to,
            null,
            stringResource(R.string.to),
            DateFieldMode.Picker,
            { date, _ -> onToDatePicked(date) },
            datePattern,
            Modifier.weight(1.0f).testTag("SelectPeriodScreen_ToDate"),
            iconRes = 0
        )
    }
}

@Composable
private fun PeriodOption(@StringRes labelRes: Int, selected: Boolean, onClick: () -> Unit) {
    // The row click goes through debounceClickable with a 600 ms value, but the radio button's own
    // change calls onClick directly without it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 0.dp)
            .debounceClickable(600L) { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppRadioButton(selected = selected, onSelectedChange = { onClick() })
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = stringResource(labelRes),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body
        )
    }
}

@Composable
private fun PeriodOptions(showAllTime: Boolean, range: DateRange, onSelect: (DateRange) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Presets are matched by equality, while the custom row is matched by type, so any
        // CustomDateRange marks it selected whatever its dates.
        if (showAllTime) PeriodOption(R.string.period_all_time, range == DateRange.AllTime) { onSelect(DateRange.AllTime) }
        PeriodOption(R.string.period_last_week, range == DateRange.LastWeek) { onSelect(DateRange.LastWeek) }
        PeriodOption(R.string.period_two_weeks, range == DateRange.LastTwoWeeks) { onSelect(DateRange.LastTwoWeeks) }
        PeriodOption(R.string.period_last_month, range == DateRange.LastMonth) { onSelect(DateRange.LastMonth) }
        // Tapping Custom again while a custom range with dates is selected sends a new empty range
        // rather than the current dates.
        PeriodOption(R.string.period_custom, range is DateRange.CustomDateRange) {
            onSelect(DateRange.CustomDateRange(null, null))
        }
    }
}
