/*
 * Works out the cursor rectangle at the current selection end and hands it to the loader.
 */
package unnamed

internal class FrameRenderJob(
    private val loader: Loader,
    private val textFieldValue: TextFieldValueState,
    private val bonusCard: BonusCard,
    private val layoutResult: TextLayoutResult,
    private val offsetMapping: OffsetMapping
) {
    suspend fun execute() {
        val composable = bonusCard.textDelegate
        val textLayoutResult = layoutResult.value
        val selectionEnd = textFieldValue.selection.end
        val originalCoord = offsetMapping.transformedToOriginal(selectionEnd)
        // The selection end is first mapped back to the original offset. At or past the text
        // length, the previous character's rect is used, so offset 5 in a 5-character text uses
        // getCursorRect(4).
        val rect = if (originalCoord < textLayoutResult.layoutInput.text.length) {
            textLayoutResult.getCursorRect(originalCoord)
        } else if (originalCoord != 0) {
            textLayoutResult.getCursorRect(originalCoord -1)
        } else {
            // zero offset (starting cursor in an empty text field)
            val packedSize = pack(composable.style, composable.density, composable.fontFamilyResolver)
            // The low 32 bits of the packed value become the height of a one-unit-wide rect at the
            // origin.
            Rect(left = 0f, right = 1f, top = 0f, bottom = (packedSize and 0xffffffffL).toInt().toFloat())
        }

        loader.loadData(rect)
    }
}
