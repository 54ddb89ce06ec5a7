/*
 * Displays every character of the input as a bullet while the underlying text stays unchanged.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class BulletMaskTransformation : VisualTransformation {
    private val maskChar = '•'
    override fun filter(text: AnnotatedString): TransformedText {
        // One bullet per character keeps both texts the same length, which is why the identity
        // offset mapping is valid; any styles of the original are dropped.
        val transformed = AnnotatedString(maskChar.toString().repeat(text.text.length))
        return TransformedText(transformed, OffsetMapping.Identity)
    }
    /**
     * Instances with the same mask compare equal, so recreating the transformation counts as no
     * change.
     */
    override fun equals(other: Any?): Boolean = other is BulletMaskTransformation && maskChar == other.maskChar
    override fun hashCode(): Int = maskChar.hashCode()
}
