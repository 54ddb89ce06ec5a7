/*
 * Replaces the current composition, or else the selection or cursor, with the given text, marks
 * the inserted text as the composing region, and then places the cursor. A positive
 * newCursorPosition counts from the end of the inserted text, and zero or a negative value counts
 * from its start.
 */
package unnamed

/**
 * Sets the composing region to the [text] string passed in.
 */
internal class SetComposingTextCommand(
    text: String,
    private val newCursorPosition: Int
) : SelectionApplier {
    private val annotatedText = AnnotatedString(text)

    override fun applyTo(editor: SelectionEditor) {
        // Records the range to replace before running the edit command.
        val (compositionStart, compositionEnd) = editor.run {
            val hasExistingComposition = compositionStart != -1
            if (hasExistingComposition) {
                compositionStart to compositionEnd
            } else if (selectionStart == selectionEnd) {
                // Needs to start a new composition.
                selectionStart to selectionStart
            } else {
                // Needs to replace the current selection
                selectionStart to selectionEnd
            }
        }

        // Applies the edit command.
        editor.replace(compositionStart, compositionEnd, annotatedText.text)

        // With empty text this command sets no composing region.
        if (annotatedText.text.isNotEmpty()) {
            editor.setComposingRegion(
                compositionStart,
                compositionStart + annotatedText.text.length
            )
        }

        val cursor = editor.run {
            // A non-collapsed selection gives -1 as the base, so the result below can go negative
            // and is then clamped to 0.
            if (selectionStart == selectionEnd) selectionEnd else -1
        }

        // With the cursor at 8 and text "abc", a newCursorPosition of 1 gives 8 and 0 gives 5,
        // while a base of -1 with 0 gives -4, which is clamped to 0.
        val newCursor = if (newCursorPosition > 0) {
            cursor + newCursorPosition - 1
        } else {
            cursor + newCursorPosition - annotatedText.text.length
        }

        val newCursorCoerced = newCursor
            .coerceIn(0, editor.state.length())
        editor.setSelection(
            newCursorCoerced,
            newCursorCoerced
        )
    }

    /**
     * Equality and hashCode use only the text and newCursorPosition, so equal commands hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SetComposingTextCommand) return false

        if (annotatedText.text != other.annotatedText.text) return false
        if (newCursorPosition != other.newCursorPosition) return false

        return true
    }

    override fun hashCode(): Int {
        var result = annotatedText.text.hashCode()
        result = 31 * result + newCursorPosition
        return result
    }

    override fun toString(): String =
        "SetComposingTextCommand(text='${annotatedText.text}', " +
                "newCursorPosition=$newCursorPosition)"
}
