/*
 * A Compose modifier node that passes each positioned event's coordinates to a callback that can
 * be replaced.
 */
package unnamed

import androidx.compose.ui.Modifier

internal class PointerCallbackNode(var callback: (LayoutCoordinates) -> Unit) :
    Modifier.Node(),
    PositionedNode {
    override fun onPositioned(coordinates: LayoutCoordinates) {
        callback(coordinates)
    }
}
