/*
 * Modifier node that records when it has been placed. On a bring-into-view request, it computes
 * inside a coroutine scope the rectangle from the bounds provider, moved into this node's
 * coordinates.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutAwareModifierNode
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.geometry.Rect

class TouchRequestNode : Modifier.Node(), BringIntoViewRequestNode, LayoutAwareModifierNode {

    lateinit var pointerScope: ResponderScope

    var hasPlaced: Boolean = false

    override suspend fun bringIntoViewRequest(list: PointerEvent, boundsProvider: RectProvider) {
        val targetRect = { computeTargetRect(this, list, boundsProvider) }
        Flows.coroutineScope {
            targetRect()
        }
    }

    override val shouldAutoInvalidate: Boolean
        get() = false

    override fun onPlaced(coordinates: PlacedCoordinates) {
        hasPlaced = true
    }

    companion object {
        /**
         * Returns null until the node is attached and placed, or when the other layout is
         * detached. Otherwise the provider's rectangle, itself possibly null, is shifted by the
         * other layout's unclipped bounding box in this node's coordinates.
         */
        fun computeTargetRect(
            node: TouchRequestNode,
            coordinates: PointerEvent,
            boundsProvider: RectProvider
        ): Rect? {
            if (!node.isAttached || !node.hasPlaced) {
                return null
            }
            val own = NodeUtils.requireCoordinates(node)
            if (!coordinates.layoutOwner.isAttached) {
                return null
            }
            val localRect = boundsProvider.invoke()
            return localRect?.translate(
                own.localBoundingBoxOf(
                    coordinates,
                    clipBounds = false
                ).toRect()
            )
        }
    }
}
