/*
 * Provides a read-only date field whose value can only be set through a Material 3 date picker
 * dialog. showDateInputField keeps the stored date string and the last picked millis in remembered
 * state. It opens the dialog on a tap, a click or an accessibility action. On confirm it formats
 * the millis with pattern in DateUtils.timeZone and passes both to onDateChanged.
 * showDatePickerDialog limits the selectable days using pastOnly, futureOnly and yearsBack, where
 * yearsBack takes precedence over futureOnly and both take precedence over pastOnly. The field can
 * show the stored string reformatted into displayFormat, and shows validation state through an
 * icon, a border and a message below.
 */
package unnamed

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Shows a modal picker that cannot be dismissed by tapping outside. onDismiss is called both after
 * confirming and on cancel, so callers must hide the dialog there. The confirm button text comes
 * from title, the dismiss button text from subtitle and the picker title from format. label is the
 * SimpleDateFormat pattern used for the headline.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showDatePickerDialog(timestamp: Long?, onDateSelected: (Long) -> Unit, onDismiss: () -> Unit, title:
String, subtitle: String, label: String, format: String, pastOnly: Boolean, futureOnly: Boolean
, yearsBack: Int?) {
    // The reference instant is both the default selection and the bound for the selectable-date
    // checks. With yearsBack 18 it is now minus 18 years, with futureOnly it is now plus one day,
    // and otherwise it is now.
    val today = if (yearsBack != null) {
    Calendar.getInstance().apply {
        time = java.util.Date()
        add(Calendar.YEAR, -yearsBack)
    }.timeInMillis
} else if (futureOnly) {
    Calendar.getInstance().apply {
        time = java.util.Date()
        add(Calendar.DAY_OF_MONTH, 1)
    }.timeInMillis
} else {
    Instant.now().toEpochMilli()
}
    // A given timestamp wins over the computed default, so reopening the picker starts at the
    // previously picked date.
    val initialDate = timestamp ?: today

    val selectableDates = object: SelectableDates {
        // Years after the current calendar year are never offered, whatever flags are set.
        override fun isSelectableYear(year: Int): Boolean {
            val currentYear = LocalDate.now().year
            return year <= currentYear
        }

       @RequiresApi(Build.VERSION_CODES.O)
        override fun isSelectableDate(utcTimeMillis: Long): Boolean {
            // The checks are exclusive and ordered, so yearsBack overrides futureOnly and
            // pastOnly, and futureOnly overrides pastOnly.
            return when {
                yearsBack != null -> utcTimeMillis <= today

                // Because today is now plus one day, this reduces to utcTimeMillis being greater
                // than now. The picker passes each day's start in UTC, so today's start is already
                // past and the earliest selectable day is tomorrow.
                futureOnly -> utcTimeMillis + (1000 * 60 * 60 * 24) > today

                // Days are compared with the current instant, so today's day start passes and
                // today stays selectable.
                pastOnly -> utcTimeMillis <= Instant.now().toEpochMilli()

                else -> true
            }
        }
    }
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = initialDate,
        selectableDates = selectableDates

    )


    DatePickerDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            TextButton(
                onClick = {
                    val selectedDate = datePickerState.selectedDateMillis
                    selectedDate?.let { onDateSelected(it) }
                    onDismiss()
                }
            ) {
                Text(title)
            }
        },
        dismissButton = {
            TextButton(onClick = { onDismiss() }) {
                Text(subtitle)
            }
        },
        colors = DatePickerDefaults.colors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
        properties = DialogProperties(dismissOnClickOutside = false)
    ) {
        DatePicker(
            state = datePickerState,
            title = { Text(format) },
            headline = {
                val millis = datePickerState.selectedDateMillis ?: today
                val formatter = SimpleDateFormat(label, Locale.getDefault())
                formatter.timeZone = DateUtils.timeZone
                Text(formatter.format(Date(millis)))
            }
        )
    }
}

/**
 * Displays a date as a non-editable text field whose value changes only when the user confirms a
 * date in the picker. enabled gates every way of opening the picker, and futureOnly, pastOnly and
 * yearsBack are forwarded to the dialog unchanged.
 */
@Composable
fun showDateInputField(
    value: String?,
    label: String?,
    placeholder: String,
    validationState: ValidationState,
    onDateChanged: (String, Long) -> Unit,
    pattern: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    futureOnly: Boolean = false,
    pastOnly: Boolean = false,
    yearsBack: Int? = null,
    fadeWhenDisabled: Boolean = false,
    displayFormat: String? = null,

) {
    val shape = MaterialTheme.shapes.large
    val contentAlpha = if (enabled) 1f else 0.38f
    // Keyed on value, so a new value from the caller replaces a locally picked string; between
    // changes the field keeps the last picked string.
    var dateString by remember(value) { mutableStateOf(value)

    }
    if (value == null) {
        dateString = null
    }
    // Not keyed on value, so the picker reopens at the last date chosen in this field even after
    // the caller changes value. It starts null, which lets the dialog pick its own default.
    var selectedMillis by remember { mutableStateOf<Long?>(null) }
    val focusRequester = remember { FocusRequester() }
    var showDatePicker by remember { mutableStateOf(false) }
    val labelText = label ?: placeholder

    // The stored date uses [pattern]; when a display format is given it is shown in that format instead.
    val displayedDate = remember(dateString, pattern, displayFormat) {
        // Parsing is strict, and a null parse result or any exception falls back to the raw
        // string, so a value that does not match pattern is still shown unchanged.
        dateString?.let { raw ->
            if (displayFormat != null) {
                runCatching {
                    val parser = SimpleDateFormat(pattern, Locale.getDefault())
                    parser.timeZone = DateUtils.timeZone
                    parser.isLenient = false
                    val date = parser.parse(raw) ?: return@let raw
                    val formatter = SimpleDateFormat(displayFormat, Locale.getDefault())
                    formatter.timeZone = DateUtils.timeZone
                    formatter.format(date)
                }.getOrDefault(raw)
            } else {
                raw
            }
        }
    }
    val isError = validationState is ValidationState.Error
    Column(
        modifier = if (fadeWhenDisabled) modifier.then(Modifier.alpha(contentAlpha)) else modifier,

    ) {
        // Three routes open the picker: a click debounced at 600 ms, a raw tap detector and the
        // accessibility click action. Each one checks enabled itself.
        val clickModifier = Modifier.debouncedClickable(600L) { if (enabled) showDatePicker = true }
        val pickerVisible = showDatePicker
        val openPicker = { if (enabled) showDatePicker = true }
        // The text field itself is disabled; taps on the surrounding box open the picker.
        Box(
            modifier = clickModifier
                .pointerInput(openPicker) { detectTapGestures { openPicker() } }
                .semantics(mergeDescendants = false) {
                    // Reports to accessibility services whether the picker is currently open.
                    selected = pickerVisible
                    onClick {
                        openPicker()
                        true
                    }
                }
                .focusRequester(focusRequester),
            contentAlignment = Alignment.Center
        ) {
            val fieldModifier = Modifier.fillMaxWidth().then(
                if (isError) {
                    Modifier.border(1.dp, MaterialTheme.extendedColors.errorBorder, shape)
                } else {
                    Modifier
                }
            )
            // With no date set, the label or placeholder text is shown as the field's value.
            val fieldText = localizedText(displayedDate ?: labelText)
            // When a date is present, the label text (falling back to placeholder) floats above
            // it. With no date, only an explicit label is used.
            val fieldLabel: (@Composable () -> Unit)? =
                if (labelText.isNotBlank() && !dateString.isNullOrEmpty()) {
                    { Text(labelText) }
                } else if (!label.isNullOrBlank()) {
                    { Text(label) }
                } else {
                    null
                }
            val colorScheme = MaterialTheme.colorScheme
            val fieldColors = TextFieldDefaults.colors(
                focusedTextColor = colorScheme.onSurface,
                unfocusedTextColor = colorScheme.onSurface,
                disabledTextColor = colorScheme.outline,
                errorTextColor = colorScheme.onSurfaceVariant,
                focusedContainerColor = colorScheme.surface,
                unfocusedContainerColor = colorScheme.surface,
                disabledContainerColor = colorScheme.surfaceVariant,
                errorContainerColor = colorScheme.surface,
                cursorColor = colorScheme.primary,
                errorCursorColor = colorScheme.primary,
                focusedIndicatorColor = Color(initialTimestamp),
                unfocusedIndicatorColor = Color(initialTimestamp),
                disabledIndicatorColor = Color(initialTimestamp),
                errorIndicatorColor = Color(initialTimestamp),
                focusedLeadingIconColor = colorScheme.secondary,
                unfocusedLeadingIconColor = colorScheme.secondary,
                disabledLeadingIconColor = colorScheme.outline,
                errorLeadingIconColor = colorScheme.onSurfaceVariant,
                focusedTrailingIconColor = colorScheme.onSurface,
                unfocusedTrailingIconColor = colorScheme.onSurface,
                disabledTrailingIconColor = colorScheme.outline,
                errorTrailingIconColor = colorScheme.onSurface,
                focusedLabelColor = colorScheme.onSurfaceVariant,
                unfocusedLabelColor = colorScheme.onSurfaceVariant,
                disabledLabelColor = colorScheme.onSurfaceVariant,
                errorLabelColor = colorScheme.onSurfaceVariant,
            )
            // When fadeWhenDisabled is set, the whole column is already faded, so the icon uses
            // full alpha to avoid fading twice.
            val trailingIcon: (@Composable () -> Unit)? =
                if (validationState != ValidationState.None) {
                    {
                        ValidationStateIcon(
                            state = validationState,
                            alpha = if (fadeWhenDisabled) 1f else contentAlpha
                        )
                    }
                } else {
                    null
                }
            // The placeholder falls back to displayFormat, then to pattern, when the label text is
            // blank. onValueChange ignores input, so the text changes only through dateString.
            TextField(
                value = fieldText,
                onValueChange = {},
                modifier = fieldModifier,
                enabled = false,
                readOnly = true,
                label = fieldLabel,
                placeholder = { Text(labelText.ifBlank { displayFormat ?: pattern }) },
                trailingIcon = trailingIcon,
                isError = isError,
                shape = shape,
                colors = fieldColors,
            )
        }

        if (isError) {
            val errorStyle = MaterialTheme.typography.bodySmall
            val message = (validationState as ValidationState.Error).message
            // An error with an empty message gets a localized resource string built from the field
            // label; otherwise the caller's message is shown as is.
            val errorText = if (message.isEmpty()) {
                localizedString(2132084380, localizedText(label ?: ""))
            } else {
                message
            }
            Text(
                text = errorText,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = errorStyle
            )
        }

    }

    // Runs after each successful composition and moves focus to the tappable box while the picker
    // is showing.
    SideEffect {
        if (showDatePicker) {
            focusRequester.requestFocus()
        }
    }

    if (showDatePicker) {
        // On confirm, the millis are formatted back with pattern rather than displayFormat, so
        // stored strings always use pattern. The local string and millis are updated before
        // onDateChanged fires.
        showDatePickerDialog(
            timestamp = selectedMillis,
            onDateSelected = { millis ->
                val formatter = SimpleDateFormat(pattern, Locale.getDefault())
                formatter.timeZone = DateUtils.timeZone
                val formatted = formatter.format(Date(millis))
                dateString = formatted
                selectedMillis = millis
                onDateChanged(formatted, millis)
            },
            onDismiss = { showDatePicker = false },
            title = localizedString(2132083767),
            subtitle = localizedString(2132082905),
            label = displayFormat ?: pattern,
            format = labelText,
            pastOnly = pastOnly,
            futureOnly = futureOnly,
            yearsBack = yearsBack
        )
    }

}

private val colorInit = ColorConstants.intValue
/**
 * Passed as the color for every indicator state of the date field.
 */
private val initialTimestamp: Long = ColorConstants.transparent
