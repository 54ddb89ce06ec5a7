package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import java.text.DateFormat
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Date

/** The string resource called [name], or the name itself when there is none. */
@Composable
fun stringResourceByName(name: String, vararg args: Any?): String {
    val context = LocalContext.current
    return remember(name, args.toList()) { StringResources.getStringByKey(context, name, *args) }
}

/**
 * A date and time as the history lists show it: in the pattern set in [DateFormatSettings] when
 * the app has one, else the device's medium date and short time, in the device's zone.
 */
fun DateFormatSettings.format(date: ZonedDateTime): String {
    val local = date.withZoneSameInstant(ZoneId.systemDefault())
    val settings: DateFormat? = instance
    return settings?.format(Date.from(local.toInstant()))
        ?: DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT).format(local)
}
