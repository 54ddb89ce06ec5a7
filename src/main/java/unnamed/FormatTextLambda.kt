/*
 * Function object that builds the starting text state for a date field. It formats timestamp in
 * locale with the pattern's delimiter-free form, or uses empty text when either value is null,
 * then wraps the result in mutable state with a zero-length range at offset 0.
 */
package unnamed

import java.util.Locale

class FormatTextLambda(
    private val timestamp: Long?,
    private val formatter: DateFormatter,
    private val pattern: DateInputFormat,
    private val locale: Locale
) : () -> Any {
    override fun invoke(): Any {
        val formattedText = if (timestamp != null) {
            formatter.format(
                timestamp, pattern.patternWithoutDelimiters, locale
            ) ?: ""
        } else {
            ""
        }
        return mutableStateOf(
            BonusInfo(
                formattedText, TextRanges.pack(0, 0), 4 // Always just put the cursor on left
            )
        )
    }
}
