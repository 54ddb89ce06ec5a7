/*
 * Two shared callbacks chosen by kind. Kind 0 (FORWARD) stores Unit under the marker key of a
 * property receiver. Any other kind (BACKWARD) clears the selection's undo state and, for
 * non-empty text, collapses the selection to the offset after the cursor end in left-to-right text
 * or before it otherwise.
 */
package unnamed

class TextSearchLambda(val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
        0 -> {
            val p1 = p1 as PropertyReceiver
            p1.set(PropertyKeys.markerKey, Unit)
        }
        else -> {
            val p1 = p1 as FieldPreparedSelection
            val editCommand = p1.undoState
            editCommand.value = null
            if (p1.transformedText.text.length > 0) {
                if (p1.isLtr()) {
                    editCommand.value = null
                    val transformedText = p1.transformedText
                    val text = transformedText.text
                    if (text.length > 0) {
                        val cursor = p1.cursor
                        // end of the packed cursor range
                        val n = (cursor and 0xffffffffL).toInt()
                        val offset = TextOffsets.offsetAfter(n, text)
                        // -1 means no offset was found, so the selection is left unchanged.
                        if (offset != -1) {
                            p1.setSelection(offset, offset)
                        }
                    }
                } else {
                    editCommand.value = null
                    val transformedText2 = p1.transformedText
                    val text2 = transformedText2.text
                    if (text2.length > 0) {
                        val cursor2 = p1.cursor
                        // Same low-32-bit end of the packed cursor as in the left-to-right case.
                        val n2 = (cursor2 and 0xffffffffL).toInt()
                        val offset2 = TextOffsets.offsetBefore(n2, text2)
                        if (offset2 != -1) {
                            p1.setSelection(offset2, offset2)
                        }
                    }
                }
            }
        }
    }
        }

    companion object {
        @JvmField
        val FORWARD = TextSearchLambda(0)
        @JvmField
        val BACKWARD = TextSearchLambda(1)
    }
}
