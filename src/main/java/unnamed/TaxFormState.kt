/*
 * Describes a selection range over a text layout and turns indexes into layout positions through
 * TextOffsetUtils.
 */
package unnamed

class TaxFormState(
        val start: Int,
        val end: Int,
        val prevOffset: Int,
        val text: TextLayout2
) {
    /**
     * Wraps the index's text offset, the index itself and a fixed 1.
     */
    fun positionAt(index: Int) = MeasureResult2.Position(
            TextOffsetUtils.offsetOf(text, index),
            index,
            1
    )

    /**
     * Each bound is printed together with its text offset, as start-offset.
     */
    override fun toString() = "SelectionInfo(" +
            "id=1, " +
            "range=(${start}-${TextOffsetUtils.offsetOf(text, start)}," +
            "${end}-${TextOffsetUtils.offsetOf(text, end)}), " +
            "prevOffset=$prevOffset)"
}
