package unnamed

/**
 * A [BoundaryNavigator] implementation that uses a [WordBoundaries] and the source [text] to find boundaries
 * of meaningful content, such as words.
 *
 * @param text The [CharSequence] to navigate.
 * @param boundaries The [WordBoundaries] to use for finding boundaries.
 */
internal class WhitespaceNavigator(
    private val text: CharSequence,
    private val boundaries: WordBoundaries
) : BoundaryNavigator {

    /**
     * Moves forward over boundaries and returns the first one that sits in front of a
     * non-whitespace character, or -1 if none does.
     */
    override fun nextNonWhitespace(from: Int): Int {
        var nextBoundary = from
        while (true) {
            nextBoundary = boundaries.nextBoundary(nextBoundary)

            // -1 from the boundaries source means no further boundary exists.
            if (nextBoundary == -1) return -1

            // Reaching the end of the text counts as no match.
            if (nextBoundary == text.length) return -1

            // A boundary in front of a non-whitespace character. We're done.
            if (!Character.isWhitespace(text[nextBoundary])) return nextBoundary

            // We found a navigable position but it's all whitespace. Keep searching.
        }
    }

    /**
     * Walks backward and returns a boundary whose following character is not whitespace; a
     * boundary at text.length would index past the end.
     */
    override fun nextNonWhitespaceBoundary(from: Int): Int {
        var nextBoundary = from
        do {
            nextBoundary = boundaries.previousBoundary(nextBoundary)

            if (nextBoundary == -1) return -1

            // Keep searching while the character after the boundary is whitespace.
        } while (Character.isWhitespace(text[nextBoundary]))
        return nextBoundary
    }

    /**
     * Walks forward and returns a boundary whose preceding character is not whitespace, so the
     * result is always at least 1.
     */
    override fun previousNonWhitespaceBoundary(from: Int): Int {
        var nextBoundary = from
        do {
            nextBoundary = boundaries.nextBoundary(nextBoundary)

            if (nextBoundary == -1) return -1

            // Keep searching while the character before the boundary is whitespace.
        } while (Character.isWhitespace(text[nextBoundary - 1]))
        return nextBoundary
    }

    /**
     * Walks backward to a boundary preceded by non-whitespace; stopping at 0 keeps
     * text[nextBoundary - 1] in range.
     */
    override fun previousNonWhitespace(from: Int): Int {
        var nextBoundary = from
        do {
            nextBoundary = boundaries.previousBoundary(nextBoundary)

            // Reaching the start of the text counts as no match.
            if (nextBoundary == -1 || nextBoundary == 0) return -1

            // Keep searching while the character before the boundary is whitespace.
        } while (Character.isWhitespace(text[nextBoundary - 1]))
        return nextBoundary
    }
}
