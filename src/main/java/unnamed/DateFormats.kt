package unnamed

import java.time.format.DateTimeFormatter

/**
 * Shared date formatting utilities.
 */
object DateFormats {
    /**
     * ISO style year-month-day pattern, for example 2024-03-05; the formatter is immutable and
     * shareable across threads.
     */
    @JvmField
    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
}
