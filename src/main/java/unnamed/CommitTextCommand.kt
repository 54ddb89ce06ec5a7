/*
 * Inserts committed text into an edit buffer, replacing the active composition if there is one and
 * the selection otherwise. It then places a collapsed cursor relative to the inserted text.
 */
package unnamed

class CommitTextCommand(
    val annotatedText: AnnotatedString,
    val newCursorPosition: Int
) : TextEditCommand {
    constructor(text: String, newCursorPosition: Int) : this(AnnotatedString(text), newCursorPosition)
    override fun applyTo(buffer: TextEditBuffer) {
        // A compositionStart of -1 means there is no composition, so the selection is replaced.
        if (buffer.compositionStart != -1) {
            buffer.replace(buffer.compositionStart, buffer.compositionEnd, annotatedText.text)
        } else {
            buffer.replace(buffer.selectionStart, buffer.selectionEnd, annotatedText.text)
        }
        // The cursor is the selection end only when the selection is collapsed; otherwise it is
        // -1.
        val cursor = if (buffer.selectionStart == buffer.selectionEnd) buffer.selectionEnd else -1
        // A positive value counts from the end of the inserted text and a value of zero or less
        // counts from its start. For example, with the cursor at 10 after "abc", 1 gives 10 and 0
        // gives 7.
        val i = if (newCursorPosition > 0) {
            cursor + newCursorPosition - 1
        } else {
            cursor + newCursorPosition - annotatedText.text.length
        }
        // The result is clamped to the content, so negative values become 0.
        val newCursor = i.coerceIn(0, buffer.content.length())
        buffer.setSelection(newCursor, newCursor)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommitTextCommand) return false
        // Equality and the hash use only the plain text and ignore annotations.
        if (annotatedText.text != other.annotatedText.text) return false
        if (newCursorPosition != other.newCursorPosition) return false
        return true
    }

    override fun hashCode(): Int {
        var result = annotatedText.text.hashCode()
        result = 31 * result + newCursorPosition
        return result
    }

    override fun toString(): String = "CommitTextCommand(text='${annotatedText.text}', " +
        "newCursorPosition=$newCursorPosition)"
}
