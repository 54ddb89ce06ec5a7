/*
 * Modifier node holding a painter state and a flag; applyDensity returns the node itself for any
 * arguments.
 */
package unnamed

import androidx.compose.ui.Modifier

internal class ContentModifierNode : Modifier.Node(), TextNodeMarker {
    lateinit var painterState: VerticalAlignment2

    var enabled: Boolean = false

    override fun applyDensity(density: Density2, data: Any?): Any? {
        return this
    }
}
