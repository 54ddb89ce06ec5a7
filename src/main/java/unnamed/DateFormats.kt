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

    /** Date-time with offset, as the API writes it, for example 2024-03-05T10:15:30Z. */
    @JvmField
    val FORMATTER: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
}
