package unnamed

/**
 * Command to set the selected range in the text value. Offsets are coerced
 * to 0..text length, and the smaller one becomes the selection start.
 */
class SetSelectionCommand(
    val start: Int,
    val end: Int,
) : SelectionApplier {
    override fun applySelection(editor: SelectionEditor) {
        // Example: with length 5, start 7 and end -2 coerce to 5 and 0, selecting 0..5.
        val coercedStart = start.coerceIn(0, editor.buffer.length)
        val coercedEnd = end.coerceIn(0, editor.buffer.length)
        if (coercedStart < coercedEnd) {
            editor.setSelection(coercedStart, coercedEnd)
        } else {
            // Equal offsets also land here, giving a collapsed selection.
            editor.setSelection(coercedEnd, coercedStart)
        }
    }

    /**
     * Equality uses the raw offsets, so (7, 2) and (2, 7) differ.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is SetSelectionCommand -> false
        start != other.start -> false
        else -> end == other.end
    }

    override fun hashCode(): Int {
        var result = start
        result = 31 * result + end
        return result
    }

    override fun toString(): String = "SetSelectionCommand(start=$start, end=$end)"
}
