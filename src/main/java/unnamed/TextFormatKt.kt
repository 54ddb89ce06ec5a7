/*
 * Checks whether text equals an expected string, either directly or inside one outer pair of
 * parentheses, and joins collections into brace-terminated formatted lists.
 */
package unnamed

fun matchesWrapped(text: kotlin.String, expected: kotlin.String?): kotlin.Boolean {
    if (text == expected) return true
    if (text.isEmpty()) return false

    var position = 0
    var depth = 0

    // Fails if the first character is not '(' or if the outer parenthesis closes before the end.
    // "(a)(b)" fails at index 2, while "( a )" with expected "a" passes after trimming.
    text.forEachIndexed { index, ch ->
        val firstCharacter = position++ == 0

        if (firstCharacter && ch != '(') return false
        if (ch == '(') depth++
        else if (ch == ')') {
            depth--

            if (depth == 0 && index != text.length - 1) return false
        }
    }

    return depth == 0 && (text.substring(1, text.length - 1).trim()) == expected
}

fun Collection<*>.formatIndentedList(): kotlin.String {
    if (!this.isEmpty()) {
        return TextFormatter.format(joinToString(",\n", "\n", "\n")) +
                "},"
    }
    return " }"
}

fun Collection<*>.formatInlineList(): kotlin.String = TextFormatter.format(joinToString(",")) + TextFormatter.format(" }")

fun Collection<*>.formatTrailingList(): kotlin.String = TextFormatter.format(joinToString(",")) + TextFormatter.format("},")
