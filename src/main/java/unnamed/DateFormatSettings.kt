package unnamed

import java.text.DateFormat

/** The app's date format, made on first use and dropped when the app starts anew. */
object DateFormatSettings {
    @JvmStatic
    var instance: DateFormat? = null
}
