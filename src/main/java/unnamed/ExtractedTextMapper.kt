/*
 * Builds an ExtractedText snapshot of a text field state for an input method. It holds the whole
 * text from offset 0, the current selection, and the single-line flag, which is set only when the
 * text contains no newline.
 */
package unnamed

import android.view.inputmethod.ExtractedText
import kotlin.text.contains

object ExtractedTextMapper {
    @JvmStatic
    fun toExtractedText(state: TextFieldValueState): ExtractedText {
        val text = ExtractedText()
        val annotatedString = state.annotatedString
        text.text = annotatedString.text
        text.startOffset = 0
        text.partialEndOffset = annotatedString.text.length

        // -1 reports the full text instead of a changed range
        text.partialStartOffset = -1

        val selection = state.selection
        text.selectionStart = selection.start
        text.selectionEnd = selection.end

        text.flags = if ('\n' in annotatedString.text) 0 else ExtractedText.FLAG_SINGLE_LINE
        return text
    }
}
