/*
 * Renders ConsentContent for the holder, passing null for both other parameters.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
internal fun ComposableStackContent(holder: ConsentStateHolder) {
    ConsentContent(holder, null, null)
}
