/*
 * Wraps the given composable content in a plain Box layout.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable

@Composable
fun CompositionContent(content: @Composable () -> Unit) {
    Box {
        content()
    }
}
