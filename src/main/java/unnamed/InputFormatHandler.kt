/*
 * Handles each edit to a date text field. Input longer than the delimiter-free pattern, or
 * containing any non-digit, is dropped. Accepted input is stored and, once complete, parsed and
 * checked in order: format, year range, then selection rules. The first failure sets errorText,
 * and onResult gets the date in milliseconds only when no message was set.
 */
package unnamed

import java.util.Locale

class InputFormatHandler(
    val textState: DateEntryFormat,
    val errorText: MutableState2<String>,
    val onResult: (Long?) -> Unit,
    val validator: DateParser,
    val messages: DateInputRules,
    val locale: Locale,
    val textFieldState: MutableState2<TextInputValue>
) : (TextInputValue) -> Unit {
    override operator fun invoke(input: TextInputValue) {
        val inputText: String = input.styledText.text
        // This holds the same text as inputText; the loop below returns unless every character is
        // a digit.
        val onlyDigits: String = input.styledText.text
        val patternWithoutDelimiters: String = textState.patternWithoutDelimiters
        // Rejected edits return before textFieldState is updated, so the field keeps its previous
        // value. For example, with an 8-character pattern, a ninth digit is dropped.
        if (inputText.length > patternWithoutDelimiters.length) {
            return
        }
        var i = 0
        while (i < onlyDigits.length) {
            if (!Character.isDigit(onlyDigits.get(i))) {
                return
            }
            i++
        }
        textFieldState.value = input
        val normalizedInput: String = onlyDigits.trim().toString()
        // Partial input clears the error and reports null without parsing; 5 of 8 digits, for
        // example, gives no message.
        if (normalizedInput.length == 0 || normalizedInput.length < patternWithoutDelimiters.length) {
            errorText.value = ""
            onResult.invoke(null)
            return
        }
        val dateResult: ParsedDate? = validator.parse(normalizedInput, patternWithoutDelimiters)
        val yearRange: IntRange = messages.yearRange
        var message = ""
        if (dateResult == null) {
            // The message shows the entry pattern in upper case.
            message = messages.invalidFormatMessage.format(messages.entryFormat.pattern.uppercase(Locale.ROOT))
        } else if (dateResult.year !in yearRange) {
            message = messages.yearRangeMessage.format(
                YearFormatting.toText(yearRange.first),
                YearFormatting.toText(yearRange.last)
            )
        } else {
            val selectionRules = messages.selectionRules
            if (!selectionRules.isYearAllowed(dateResult.year) ||
                !selectionRules.isDateAllowed(dateResult.utcTimeMillis)
            ) {
                message = messages.notAllowedMessage.format(
                    messages.dateFormatter.formatDate(dateResult.utcTimeMillis, locale, false)
                )
            }
        }
        errorText.value = message
        // A date is reported only when every check passed and left the message empty.
        val date: Long? = if (errorText.value.length == 0 && dateResult != null) dateResult.utcTimeMillis else null
        onResult.invoke(date)
    }
}
