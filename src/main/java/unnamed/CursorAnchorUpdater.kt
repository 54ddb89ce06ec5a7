/*
 * Builds a CursorAnchorInfo for the input method from the current text state, layout result,
 * offset mapping, clip rect and scroll offset, then sends it through the input method manager.
 * Those inputs and the has/include flags are fields set from outside, and the update reads them
 * once at its start. The steps run in a fixed order: screen matrix, selection range and insertion
 * marker, composing text with per-character bounds, then editor bounds and visible-line bounds on
 * newer APIs. Finally the info is built and sent, and updatePending is cleared.
 */
package unnamed

import android.graphics.Matrix
import android.os.Build
import android.view.inputmethod.CursorAnchorInfo
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.text.TextLayoutResult

class CursorAnchorUpdater(val host: TextFieldHost, val viewHolder: InputMethodHost) {
    val lock = Any()
    val anchorInfoBuilder: CursorAnchorInfo.Builder = CursorAnchorInfo.Builder()
    val matrixValues = FloatArrays.create()
    val matrix = Matrix()

    var hasChanged = false
    var updatePending = false
    var hasSelection = false
    var hasComposing = false
    var includeHandwritingBounds = false
    var includeVisibleLine = false

    var textState: BonusInfo? = null
    var textLayoutResult: TextLayoutResult? = null
    var offsetMapping: IntMapping? = null

    var clipRect: EqualityKey? = null
    var scrollOffset: EqualityKey? = null

    /**
     * Does nothing unless the input method is active for the view and all five inputs are
     * non-null; in that case updatePending keeps its value, so a pending update stays pending.
     */
    fun updateCursorAnchorInfo2() {
        val imm = viewHolder.inputMethodManager()
        val view = viewHolder.view
        val bonusInfo = textState
        val textLayoutResult = textLayoutResult
        val offsetMapping = offsetMapping
        val clipRect = clipRect
        val scrollOffset = scrollOffset
        if (imm.isActive(view) && bonusInfo != null && offsetMapping != null && textLayoutResult != null && clipRect != null && scrollOffset != null) {
            val matrixValues0 = matrixValues
            // The shared array is reset on each call, so no transform from an earlier call carries
            // over.
            FloatArrays.reset(matrixValues0)
            val coords = host.coordinatesSource.layoutCoordinates()
            // The layout-to-screen transform is applied only when coordinates exist and are
            // attached; otherwise only the scroll shift below goes into the matrix.
            if (coords != null) if (coords.isAttached()) {
                coords.transformToScreen(matrixValues0)
            }
            // Shifts by the negative scroll offset so that layout coordinates of scrolled content
            // line up with what is shown.
            FloatArrays.translate(matrixValues0, -(scrollOffset.left), -(scrollOffset.top))
            MatrixHelper.setValues(matrix, matrixValues0)
            // Selection
            val textFieldSelection = bonusInfo.selection
            val composition = bonusInfo.composition
            // The builder is reused across calls, so reset clears the character bounds and
            // composing text left from the previous update.
            anchorInfoBuilder.reset()
            anchorInfoBuilder.setMatrix(matrix)
            val selectionStart = TextRange.getStart(textFieldSelection)
            val selectionEnd = TextRange.getEnd(textFieldSelection)
            anchorInfoBuilder.setSelectionRange(selectionStart, selectionEnd)
            // The marker is added only when selection info is requested and the start is
            // non-negative; the range above is set either way.
            if (hasSelection && selectionStart >= 0) {
                val transformedOffset = offsetMapping.originalToTransformed(selectionStart)
                val boundingBox = textLayoutResult.getCursorRect(transformedOffset)
                val boxTop = boundingBox.top
                val boxBottom = boundingBox.bottom
                // Despite its name, this is the cursor's x coordinate. It is clamped to between 0
                // and the layout width, which is taken from the high 32 bits of the packed size.
                val transformedStart = boundingBox.left.coerceIn(0.0f, (textLayoutResult.size shr 32).toInt().toFloat())
                val containsTop = RectContainment.containsPoint(clipRect, transformedStart, boxTop)
                val containsBottom = RectContainment.containsPoint(clipRect, transformedStart, boxBottom)
                val directionAtOffset = textLayoutResult.getParagraphDirection(transformedOffset)
                // 1: visible region, 2: invisible region, 4: right-to-left
                var flagValue = if (containsTop || containsBottom) 1 else 0
                // Both bits can be set together: with the top inside the clip and the bottom
                // outside, the value is 1 or 2 = 3, and 7 if the paragraph is also RTL.
                if (!containsTop || !containsBottom) {
                    flagValue = flagValue or 2
                }
                if (directionAtOffset == ResolvedTextDirection.Rtl) {
                    flagValue = flagValue or 4
                }
                // The box bottom is passed both as the baseline and as the bottom.
                anchorInfoBuilder.setInsertionMarkerLocation(transformedStart, boxTop, boxBottom, boxBottom, flagValue)
            }
            // Composing
            if (hasComposing) {
                val compositionStart = if (composition != null) TextRange.getStart(composition.packedValue) else -1
                val compositionEnd = if (composition != null) TextRange.getEnd(composition.packedValue) else -1
                // An empty, reversed or missing composition (both -1) adds no composing text or
                // bounds.
                if (compositionStart >= 0 && compositionStart < compositionEnd) {
                    val subText = bonusInfo.text.text.subSequence(compositionStart, compositionEnd)
                    anchorInfoBuilder.setComposingText(compositionStart, subText)
                    // Collect the bounds of the composing characters
                    val mStart = offsetMapping.originalToTransformed(compositionStart)
                    val mEnd = offsetMapping.originalToTransformed(compositionEnd)
                    val entryCount = mEnd - mStart
                    // Holds four floats (left, top, right, bottom) per transformed character. For
                    // composition 2..5 with an identity mapping, mStart is 2, mEnd is 5 and the
                    // array has 12 floats; character 3 reads floats 4 to 7.
                    val floatArray = FloatArray(entryCount * 4)
                    textLayoutResult.multiParagraph.fillBoundingBoxes(floatArray, TextRanges.create(mStart, mEnd))
                    for (i in compositionStart until compositionEnd) {
                        val mapped = offsetMapping.originalToTransformed(i)
                        val f1 = (mapped - mStart) * 4
                        val x1 = floatArray[f1]
                        val y1 = floatArray[f1 + 1]
                        val x2 = floatArray[f1 + 2]
                        val y2 = floatArray[f1 + 3]
                        // Visible region: the character box overlaps the clip rect
                        var flags = if (clipRect.left < x2 && x1 < clipRect.right && clipRect.top < y2 && y1 < clipRect.bottom) 1 else 0

                        // Only the top-left and bottom-right corners are tested, so a box that is
                        // partly clipped gets both bit 1 and bit 2.
                        if (!RectContainment.containsPoint(clipRect, x1, y1) || !RectContainment.containsPoint(clipRect, x2, y2)) {
                            flags = flags or 2   // invisible region
                        }
                        if (textLayoutResult.getParagraphDirection(mapped) == ResolvedTextDirection.Rtl) {
                            flags = flags or 4   // RTL
                        }
                        anchorInfoBuilder.addCharacterBounds(i, x1, y1, x2, y2, flags)
                    }
                }
            }
            // Editor bounds (API 33+)
            if (Build.VERSION.SDK_INT >= 33 && includeHandwritingBounds) {
                applyEditorBounds(anchorInfoBuilder, scrollOffset)
            }
            // Visible line bounds (API 34+)
            if (Build.VERSION.SDK_INT >= 34 && includeVisibleLine) {
                Api34Helper.applyVisibleLine(anchorInfoBuilder, textLayoutResult, clipRect)
            }
            val anchorInfo = anchorInfoBuilder.build()
            viewHolder.inputMethodManager().updateCursorAnchorInfo(view, anchorInfo)
            updatePending = false
        }
    }
}
