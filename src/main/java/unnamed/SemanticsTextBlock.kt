/*
 * A semantics block that sets the node's Text property to a one-element list holding text, then
 * calls setMode with 0.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.SemanticsProperties

class SemanticsTextBlock(
    private val text: String
) : (SemanticsReceiver) -> Unit {
    override fun invoke(receiver: SemanticsReceiver) {
        val annotatedString = AnnotatedString(text)
        receiver.set(SemanticsProperties.Text, listOf(annotatedString))
        ConfigDslKt.setMode(receiver, 0)
    }
}
