/*
 * Composes the stored content inside a top-start aligned Box whose semantics come from
 * ResetSettingLambda. The Box does not pass its minimum constraints on to the content.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

class ContentLambda4(
    val content: MutableState2
) {
    /** Render the content */
    @Composable
    fun Content() {
        Box(
            modifier = Modifier.semantics(
                properties = ResetSettingLambda
            ),
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = false,
        ) {
            content.value()
        }
    }
}
