/*
 * Deletes up to a given number of code points on each side of the selection, counting a surrogate
 * pair as one code point. Negative counts are rejected at construction. applyTo measures both
 * sides in chars first. It then deletes the range after the selection, and afterwards the range
 * before it, using selectionStart read again after the first delete.
 */
package unnamed

data class DeleteSurroundingTextInCodePointsCommand(
    val lengthBeforeCursor: Int,
    val lengthAfterCursor: Int
) : SelectionApplier {
    init {
        require(lengthBeforeCursor >= 0 && lengthAfterCursor >= 0) {
            "Expected lengthBeforeCursor and lengthAfterCursor to be non-negative," +
                    " were $lengthBeforeCursor and $lengthAfterCursor respectively."
        }
    }

    override fun applyTo(buffer: SelectionEditor) {
        var codePointsBefore = 0
        var lengthBefore = 0
        // Each pass counts one code point from the two chars just before the part already
        // measured: a high-low surrogate pair adds 2 chars, anything else adds 1. Example: start
        // 4, a pair at 2 and 3, and a count of 1 give lengthBefore 2.
        while (codePointsBefore < lengthBeforeCursor) {
            val nextLength = lengthBefore + 1
            // Stop at the start of the text
            if (buffer.selectionStart <= nextLength) {
                lengthBefore = buffer.selectionStart
                break
            }
            val highSurrogate = buffer.charAt(buffer.selectionStart - nextLength - 1)
            val lowSurrogate = buffer.charAt(buffer.selectionStart - nextLength)
            if (Character.isHighSurrogate(highSurrogate) && Character.isLowSurrogate(lowSurrogate)) {
                lengthBefore += 2
            } else {
                lengthBefore = nextLength
            }
            codePointsBefore++
        }
        var codePointsAfter = 0
        var lengthAfter = 0
        // The same walk runs forwards from selectionEnd, checking the two chars just after the
        // measured part.
        while (codePointsAfter < lengthAfterCursor) {
            val nextLength = lengthAfter + 1
            // Stop at the end of the text
            if (buffer.selectionEnd + nextLength >= buffer.text.length()) {
                lengthAfter = buffer.text.length() - buffer.selectionEnd
                break
            }
            val highSurrogate = buffer.charAt(buffer.selectionEnd + nextLength - 1)
            val lowSurrogate = buffer.charAt(buffer.selectionEnd + nextLength)
            if (Character.isHighSurrogate(highSurrogate) && Character.isLowSurrogate(lowSurrogate)) {
                lengthAfter += 2
            } else {
                lengthAfter = nextLength
            }
            codePointsAfter++
        }
        val selectionEnd = buffer.selectionEnd
        buffer.delete(selectionEnd, selectionEnd + lengthAfter)
        val selectionStart = buffer.selectionStart
        buffer.delete(selectionStart - lengthBefore, selectionStart)
    }
}
