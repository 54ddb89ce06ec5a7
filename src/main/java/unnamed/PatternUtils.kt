package unnamed

/** Pattern checks of form fields. */
object PatternUtils {
    /** Whether the whole of [value] matches [pattern]. */
    fun matches(value: CharSequence, pattern: String): Boolean = Regex(pattern).matches(value)
}
