package unnamed

/**
 * Represents the input format for date input into the text field.
 *
 * @property patternWithDelimiters the format string including its delimiters
 * @property delimiter the delimiter used in the format
 */
data class DateInputFormat(val patternWithDelimiters: String, val delimiter: Char) {
    /**
     * With "dd/MM/yyyy" and '/', this yields "ddMMyyyy", the pattern matched against raw digits.
     */
    val patternWithoutDelimiters = patternWithDelimiters.replace("$delimiter", "")
}
