/*
 * A Compose modifier element that exposes a single detach callback.
 */
package unnamed

interface DelegatableNodeCallback : androidx.compose.ui.Modifier.Element {
    fun onDetach()
}
