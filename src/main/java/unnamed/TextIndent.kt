package unnamed

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Used for specifying indentation values for text layout.
 *
 * @param firstLine The indent applied to the first line.
 * @param restLine The indent applied to the remaining lines.
 */
class TextIndent(
    val firstLine: TextUnit = 0.sp,
    val restLine: TextUnit = 0.sp,
) {
    /**
     * Two indents are equal when both firstLine and restLine are equal, and hashCode combines the
     * same two fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextIndent) return false

        if (firstLine != other.firstLine) return false
        if (restLine != other.restLine) return false

        return true
    }

    override fun hashCode(): Int {
        var result = firstLine.hashCode()
        // The multiplier 31 mixes the two field hashes so that swapping firstLine and restLine
        // usually gives a different hash.
        result = 31 * result + restLine.hashCode()
        return result
    }

    override fun toString(): String {
        return "TextIndent(firstLine=$firstLine, restLine=$restLine)"
    }

    companion object {
        /**
         * A [TextIndent] with no indents. Applying this on a text changes nothing.
         */
        @JvmField
        val None = TextIndent(0.sp, 0.sp)
    }
}
