/*
 * Formats typed text through a mask. Each separator character in the mask is a slot for one input
 * character, and every other mask character is copied as a literal. The slot count is computed
 * once from the mask when the object is built. filter caps the input to that many characters
 * before weaving it into the mask. Offset mapping is left to CharIndexConverter, which is built
 * from the same mask and separator.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class SeparatorCountFilter(val text: String, val separator: Char) : VisualTransformation {
    val separatorCount: Int

    init {
        var count = 0
        for (index in 0 until text.length) {
            if (text[index] == separator) {
                count++
            }
        }
        separatorCount = count
    }

    override fun filter(text: AnnotatedString): TransformedText {
        var input = text
        val maxLength = separatorCount
        // Example: the mask "##/##" with separator '#' has 4 slots, so the input "12345" is cut to
        // "1234".
        if (input.text.length > maxLength) {
            if (maxLength < 0) {
                Preconditions3.fail("Requested character count $maxLength is less than zero.")
            }
            val inputLength = input.text.length
            input = input.subSequence(0, if (maxLength > inputLength) inputLength else maxLength)
        }
        val rawText = input.text
        val builder = AnnotatedString.Builder()
        val rawLength = rawText.length
        val separatorChar = separator
        val mask = this.text
        // Empty input gives empty output, so no mask literals appear until the first character is
        // typed.
        if (rawLength != 0) {
            var inputIndex = 0
            var nextInputIndex: Int
            var maskIndex = 0
            // Copies the mask's literal parts up to each separator slot, then fills the slot with the next input char
            while (inputIndex < rawText.length && maskIndex < mask.length) {
                if (mask[maskIndex] != separatorChar) {
                    val separatorIndex = mask.indexOf(separatorChar, maskIndex)
                    builder.append(mask.substring(maskIndex, separatorIndex))
                    maskIndex = separatorIndex
                }
                nextInputIndex = inputIndex + 1
                builder.append(rawText[inputIndex])
                maskIndex++
                inputIndex = nextInputIndex
            }
        }
        val transformed = builder.toAnnotatedString()
        return TransformedText(transformed, CharIndexConverter(mask, separatorChar))
    }

    /**
     * Equality compares both the mask and the separator, while hashCode uses only the mask, which
     * still agrees with equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SeparatorCountFilter) {
            return false
        }
        val otherText = other.text
        if (this.text != otherText) {
            return false
        }
        return this.separator == other.separator
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }
}
