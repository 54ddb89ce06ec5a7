/*
 * A deprecated Compose modifier element type that adds a single onReset callback.
 */
package unnamed

@Deprecated("Legacy modifier element")
interface LegacyModifierElement : androidx.compose.ui.Modifier.Element {
    fun onReset()
}
