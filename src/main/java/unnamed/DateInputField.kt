package unnamed

import android.text.format.DateFormat
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The spacing scale the screens read as a composition local. */
val LocalSpacing = staticCompositionLocalOf { SpacingScale() }

/** How a date field takes its value: from a calendar dialog, or typed. */
enum class DateFieldMode { Picker, Input }

/** The device's short date pattern, e.g. "dd/MM/yyyy". */
@Composable
fun localizedDatePattern(): String {
    val context = LocalContext.current
    return remember(context) {
        (DateFormat.getDateFormat(context) as? SimpleDateFormat)?.toPattern() ?: "yyyy-MM-dd"
    }
}

/** A day in the pattern the date fields show. */
fun formatPickerDate(time: ZonedDateTime, pattern: String = "yyyy-MM-dd"): String =
    DateTimeFormatter.ofPattern(pattern, Locale.getDefault()).format(time)

/**
 * A read-only text field showing [value]; a tap opens a calendar and the day picked is handed to
 * [onValueChange] as the start of that day in the device's zone, with its text in [pattern].
 * [yearLimit] keeps the calendar to the years up to that many years ago (an age limit).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateInputField(
    value: String?,
    hint: String?,
    label: String?,
    mode: DateFieldMode = DateFieldMode.Picker,
    onValueChange: (ZonedDateTime, String) -> Unit,
    pattern: String = "yyyy-MM-dd",
    modifier: Modifier = Modifier,
    iconRes: Int = 0,
    error: String? = null,
    placeholder: String? = null,
    enabled: Boolean = true,
    yearLimit: Int? = null,
) {
    var open by remember { mutableStateOf(false) }
    Box(modifier = modifier) {
        OutlinedTextField(
            value = value.orEmpty(),
            onValueChange = {},
            readOnly = true,
            enabled = enabled,
            isError = error != null,
            label = label?.let { { Text(it) } },
            placeholder = (placeholder ?: hint)?.let { { Text(it) } },
            supportingText = error?.let { { Text(it) } },
            modifier = Modifier.fillMaxWidth(),
        )
        // The read-only field swallows taps, so a transparent box on top opens the calendar.
        Box(
            modifier = Modifier
                .matchParentSize()
                .testTag("DateInputFieldPicker")
                .clickable(enabled = enabled && mode == DateFieldMode.Picker) { open = true }
        )
    }
    if (open) {
        val latestYear = LocalDate.now().year - (yearLimit ?: 0)
        val state = rememberDatePickerState(yearRange = 1900..latestYear)
        DatePickerDialog(
            onDismissRequest = { open = false },
            confirmButton = {
                TextButton(onClick = {
                    open = false
                    state.selectedDateMillis?.let { millis ->
                        val day = Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate()
                        val date = day.atStartOfDay(ZoneId.systemDefault())
                        onValueChange(date, formatPickerDate(date, pattern))
                    }
                }) { Text("OK") }
            },
        ) { DatePicker(state = state) }
    }
}
