/*
 * Edit command that drops any existing composition and sets a new composing region. Both ends are
 * clamped into the text and may come in either order.
 */
package unnamed

data class SetComposingRegionCommand(val start: Int, val end: Int) : EditCommand {
    override fun apply(buffer: EditingBuffer) {
        val textLength = buffer.length
        if (buffer.hasComposition()) {
            buffer.cancelComposition()
        }
        // For example, with length 5, start 7 and end 2 become 5 and 2, giving a composition from
        // 2 to 5.
        val extractedStart = start.coerceIn(0, textLength)
        val extractedEnd = end.coerceIn(0, textLength)
        if (extractedStart == extractedEnd) return
        if (extractedStart < extractedEnd) {
            buffer.setComposition(extractedStart, extractedEnd)
        } else {
            buffer.setComposition(extractedEnd, extractedStart)
        }
    }
}
