package unnamed

/**
 * Tidies a name as it is typed on the registration's personal-info step: no leading whitespace,
 * and each run of whitespace becomes one space (a single space at the end stays, so the next part
 * of the name can be typed).
 */
object TextNormalizer {
    private val WHITESPACE = Regex("\\s+")

    fun normalize(value: String): String = value.trimStart().replace(WHITESPACE, " ")
}
