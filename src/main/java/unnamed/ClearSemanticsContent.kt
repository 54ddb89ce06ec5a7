/*
 * Displays centered text and clears its semantics, so accessibility services get no text or
 * description from this element.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextAlign

@Composable
internal fun ClearSemanticsContent(
    msg: String
) {
    Text(
        text = msg,
        modifier = Modifier.clearAndSetSemantics { },
        textAlign = TextAlign.Center
    )
}
