/*
 * Instances keep a mutable cursor, a range packed in a Long, that starts at selection and is
 * rewritten by the select and expand methods. Layout queries take original offsets from
 * offsetMapping and map the answers back. Vertical moves share a remembered x in
 * undoState.sensitivity, which getVerticalOffset fills and the word and line select methods clear.
 * Without a layoutResult the line and word offsets are null.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.text.TextLayoutResult

// Cursor movements over a text, its selection and its laid-out lines.
abstract class TextFieldLayoutState<State : TextFieldLayoutState<State>>(
    val text: AnnotatedString,
    val selection: Long,
    val layoutResult: TextLayoutResult?,
    val offsetMapping: OffsetMapping,
    val undoState: SensitivityConfig
) {
    /**
     * selection is never changed, so expandSelection can still read the starting range after the
     * cursor moves.
     */
    var cursor = selection
    val transformedText = text
    val cursorIndex get() = offsetMapping.transformedToOriginal(TextRange.getEnd(cursor))
    /**
     * Visible end of the line holding the cursor's end, without trailing whitespace.
     */
    val lineUpOffset get() =
        layoutResult?.let { textLayoutResult ->
            val layout = textLayoutResult.multiParagraph
            val currCursor = layout.getLineForOffset(
                offsetMapping.transformedToOriginal(TextRange.getEnd(cursor)))
            val aboveLineCursor = layout.getLineEnd(currCursor, true)
            offsetMapping.originalToTransformed(aboveLineCursor)
        }

    /**
     * Start of the line holding the cursor's start.
     */
    val lineDownOffset get() = layoutResult?.let { textLayoutResult ->
        val nextLineStart = TextRange.getStart(cursor)
        val mappedNextLineStart = offsetMapping.transformedToOriginal(nextLineStart)
        val nextLineCursor =
            textLayoutResult.getLineStart(textLayoutResult.multiParagraph.getLineForOffset(mappedNextLineStart))
        offsetMapping.originalToTransformed(nextLineCursor)
    }

    /**
     * Steps forward one offset at a time until a reported word end lies past the step; for
     * example, at 3 a boundary of 3..5 yields 5 mapped, while an end of 3 moves the step on to 4.
     * The step only grows, so once it reaches the text end the length is returned unmapped.
     */
    val nextWordOffset get() = layoutResult?.let { textLayoutResult ->
        var end = cursorIndex
        var result: Int
        while (true) {
            // at or past the end of the text there is no further word
            if (end >= text.text.length) {
                result = text.text.length
                break
            }
            val lastIndex = transformedText.text.length - 1
            val wordBoundary = textLayoutResult.getWordBoundary(
                if (end <= lastIndex) end else lastIndex
            )
            // the word's end sits in the low 32 bits
            val wordEnd = (wordBoundary and 0xffffffffL).toInt()
            if (wordEnd <= end) {
                end++
                continue
            }
            result = offsetMapping.originalToTransformed(wordEnd)
            break
        }
        result
    }

    /**
     * Mirrors that walk backward: at 5 a boundary of 3..5 yields 3 mapped, and reaching 0 returns
     * 0.
     */
    val previousWordOffset get() = layoutResult?.let { textLayoutResult ->
        var start = cursorIndex
        var result: Int
        while (true) {
            // at the start of the text there is no earlier word
            if (start <= 0) {
                result = 0
                break
            }
            val lastIndex = transformedText.text.length - 1
            val wordBoundary = textLayoutResult.getWordBoundary(
                if (start <= lastIndex) start else lastIndex
            )
            // the word's start sits in the high 32 bits
            val wordStart = (wordBoundary shr 32).toInt()
            if (wordStart >= start) {
                start--
                continue
            }
            result = offsetMapping.originalToTransformed(wordStart)
            break
        }
        result
    }

    /**
     * With no layout the direction is null, which is not Rtl, so the text reads as left-to-right.
     */
    val isLtr get() = layoutResult?.getDirection(cursorIndex) != ResolvedTextDirection.Rtl

    fun getVerticalOffset(layout: TextLayoutResult, action: Int): Int {
        val textLayout = layout
        val currentOffset = cursorIndex
        // keeps the horizontal position while the cursor moves between lines
        if (undoState.sensitivity == null) {
            val currentHorizontalLocation = textLayout.getCursorRect(currentOffset).left
            undoState.sensitivity = currentHorizontalLocation
        }

        val newLine = layout.multiParagraph.getLineForOffset(currentOffset) + action
        if (newLine < 0) return 0
        if (newLine >= layout.multiParagraph.lineCount) return transformedText.text.length

        // Sitting one unit above the bottom keeps the probe inside the new line rather than on its
        // lower border.
        val aheadLineVerticalPosition = layout.multiParagraph.getLineBottom(newLine) - 1f

        val startCurrentHorizontalLocation = undoState.sensitivity!!

        val aheadLineHorizontalStart = layout.lineRight(newLine)
        val aheadLineHorizontalEnd = layout.lineLeft(newLine)
        // If the remembered x is at or past the line's end side, which is the right edge in LTR
        // text and the left edge in RTL text, the line's visible end is used instead of a hit
        // test.
        val condition1 =
            isLtr && startCurrentHorizontalLocation >= aheadLineHorizontalStart
        val condition2 =
            !isLtr && startCurrentHorizontalLocation <= aheadLineHorizontalEnd

        return if (condition1 || condition2) {
            layout.multiParagraph.getLineEnd(newLine, true)
        } else {
            // x in the high 32 bits, y in the low 32 bits
            val rtlOffset = layout.multiParagraph.getOffsetForPosition(
                (startCurrentHorizontalLocation.toRawBits().toLong() shl 32) or
                    (aheadLineVerticalPosition.toRawBits().toLong() and 0xffffffffL)
            )
            offsetMapping.originalToTransformed(rtlOffset)
        }
    }

    /**
     * If LineUtils.findLineEnd returns the cursor's own end short of the text end, the search
     * repeats from one position further on so the cursor still moves; empty text changes nothing.
     */
    fun selectPreviousWord() {
        undoState.sensitivity = null

        val originWord = transformedText
        val originText = originWord.text
        if (originText.length > 0) {
            var end = LineUtils.findLineEnd(
                TextRange.getEnd(cursor),
                originText
            )
            if (end == TextRange.getEnd(cursor) && end != originText.length) {
                end = LineUtils.findLineEnd(end + 1, originText)
            }
            setSelection(end, end)
        }
    }

    /**
     * Backward counterpart using LineUtils.findLineStart, retrying from one position earlier
     * unless already at 0.
     */
    fun selectNextWord() {
        undoState.sensitivity = null

        val originWord = transformedText
        val originText = originWord.text
        if (originText.length > 0) {
            var start = LineUtils.findLineStart(TextRange.getStart(cursor), originText)
            if (start == TextRange.getStart(cursor) && start != 0) {
                start = LineUtils.findLineStart(start - 1, originText)
            }
            setSelection(start, start)
        }
    }

    /**
     * Nothing changes when the text is empty or no layout is present.
     */
    fun selectLineUp() {
        undoState.sensitivity = null

        if (transformedText.text.length > 0) {
            lineUpOffset?.let { index ->
                setSelection(index, index)
            }
        }
    }

    fun selectLineDown() {
        undoState.sensitivity = null

        if (transformedText.text.length > 0) {
            lineDownOffset?.let { index ->
                setSelection(index, index)
            }
        }
    }

    /**
     * Anchors at the start of selection and keeps the cursor's end; for example, selection 2..2
     * with cursor 7..7 becomes 2..7.
     */
    fun expandSelection() {
        if (transformedText.text.length > 0) {
            val newStart = TextRange.getStart(selection)
            cursor = TextRange(newStart, TextRange.getEnd(cursor))
        }
    }

    fun setSelection(start: Int, end: Int) {
        cursor = TextRange(start, end)
    }
}
