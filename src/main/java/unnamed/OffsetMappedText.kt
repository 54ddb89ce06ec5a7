package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The class that handles the position differences between the formatted text, and
 * unformatted text by using the mask.
 */
class OffsetMappedText(
    val mask: DateInputFormat
) : VisualTransformation {

    /**
     * Positions of the first and last delimiter in the masked pattern drive both offset mappings.
     */
    val firstMaskIndex = mask.patternWithDelimiters.indexOf(mask.delimiter)
    val lastMaskIndex = mask.patternWithDelimiters.lastIndexOf(mask.delimiter)
    val originalLength = mask.patternWithoutDelimiters.length

    val offsetMapping: OffsetMapping = object : OffsetMapping {
        override fun transformedToOriginal(offset: Int): Int {
            // Offsets before the first delimiter map unchanged, later ones take off one delimiter
            // each; past the end they clamp to the raw length.
            if (offset <= firstMaskIndex - 1) return offset
            if (offset <= lastMaskIndex - 1) return offset - 1
            if (offset <= originalLength + 1) return offset - 2
            return originalLength
        }

        override fun originalToTransformed(offset: Int): Int {
            // Inverse mapping: each delimiter passed adds one, capped at raw length plus two
            // delimiters.
            if (offset < firstMaskIndex) return offset
            if (offset < lastMaskIndex) return offset + 1
            if (offset <= originalLength) return offset + 2
            return originalLength + 2
        }
    }

    override fun transformText(text: AnnotatedString): TransformedText {
        // trim user input to avoid excess characters that's not in the mask
        val trimmedText = if (text.text.length > originalLength) {
            // Input longer than the mask is cut so no characters fall outside the pattern.
            text.text.substring(0 until originalLength)
        } else {
            text.text
        }
        var resultText = ""
        // the second delimiter's index counts the first delimiter, hence the extra step
        trimmedText.forEachIndexed { index, char ->
            resultText += char
            // With pattern "dd/MM/yyyy", first index 2 and last 5: a delimiter follows raw indices
            // 1 and 3, giving "12/03/2024".
            if (index + 1 == firstMaskIndex || index + 2 == lastMaskIndex) {
                resultText += mask.delimiter
            }
        }
        return TransformedText(AnnotatedString(resultText), offsetMapping)
    }
}
