/*
 * Draws content, then a state layer, then a ripple rendered by a pooled view-backed host. drawNode
 * creates the pool from the container the first time it runs, acquires a host keyed by this node
 * and starts a ripple on it. It uses the size and radius cached by the last draw, then publishes
 * the host through nodeState, which draw reads. clearNode drops the host. onAbandoned and
 * onForgotten also release it back to the pool's free list. If drawNode runs before any draw, it
 * passes the initial size 0 and radius -1.
 */
package unnamed

import android.view.ViewGroup

@Deprecated("")
class PainterNode(
    val clip: Boolean,
    elevation: Float,
    color: MutableState2<ColorDefaults>,
    shadowState: MutableState2<AlphaLevels>,
    container: ViewGroup,
): ViewModelHolder4(shadowState, clip), HostNodeCallbacks, RememberListener {
    val elevation = elevation
    val color = color
    val shadowState = shadowState
    val container = container
    var subcomposeState: RecyclingViewGroup? = null
    /**
     * draw reads this holder, so its value decides whether a ripple host is drawn on top.
     */
    val nodeState: MutableStateHolder<Host?> = MutableStateFactory.create(null)
    val visibleState: MutableStateHolder<Boolean> = MutableStateFactory.create(true)
    /**
     * Cached from the latest draw, together with radiusPx, so drawNode can start a ripple without
     * having a draw scope.
     */
    var lastSize: Long = 0
    var radiusPx: Int = -1
    val observer = ToggleFlagLambda(this)

    override fun draw(scope: DrawScope3) {
        val a = scope.drawContext
        lastSize = a.size()
        // A NaN elevation means no explicit radius was given, so the radius is derived from the
        // draw size and the clip flag. Otherwise the value is converted to pixels.
        val radiusPx: Float = elevation

        var radiusPxInt: Int =
            if (radiusPx.isNaN()) {
                MathUtils.roundFloatToInt(
                    SizeUtils.endRadius(scope, clip, a.size())
                )
            } else {
                a.toPx(radiusPx)
            }
        this.radiusPx = radiusPxInt

        val c = color.value.packedValue
        val shadowAlpha = shadowState.value.pressedAlpha

        // Content is drawn first so that the state layer and the ripple paint on top of it.
        scope.drawContent()

        val shadow: Float

        // Same radius choice as above, but kept as a float for the state layer, while the rounded
        // int goes to the host.
        shadow =
            if (radiusPx.isNaN()) {
                SizeUtils.endRadius(scope, clip, a.size())
            } else {
                scope.toPx(radiusPx)
            }
        stateLayer.draw(scope, shadow, c)

        val canvas = a.canvas

        // Read only so that changes to this state trigger a redraw
        visibleState.value
        val subcomposeViewDrawNode = nodeState.value
        // Null when no ripple is active, for example before the first drawNode or after clearNode.
        if (subcomposeViewDrawNode != null) {
            subcomposeViewDrawNode.updateBounds(a.size(), radiusPxInt, c, shadowAlpha)
            subcomposeViewDrawNode.draw(CanvasHolder.getCanvas(canvas))
        }
    }

    override fun clearNode() {
        nodeState.value = null
    }

    override fun drawNode(composable: Command.Delay) {
        var recyclerView = subcomposeState
        if (recyclerView == null) {
            recyclerView = SubcomposeStateFactory.create(container)
            subcomposeState = recyclerView
        }

        // Acquired under this node as the key. onAbandoned and onForgotten look up the same key to
        // release the host.
        val subcomposeViewDrawNode = recyclerView.acquire(this)
        subcomposeViewDrawNode.addRipple(
            composable,
            clip,
            this.lastSize,
            this.radiusPx,
            this.color.value.packedValue,
            this.shadowState.value.pressedAlpha,
            this.observer,
        )
        nodeState.value = subcomposeViewDrawNode
    }

    /**
     * Releases the host: it is deactivated, removed from both binding maps and added to freeViews
     * for reuse. Nothing happens if the pool was never created or if no host is bound to this
     * node.
     */
    override fun onAbandoned() {
        val recyclerView = subcomposeState
        if (recyclerView != null) {
            clearNode()
            val key = this
            val viewBindings = recyclerView.viewBindings
            val map = viewBindings.byKey
            val node = map.get(key)

            if (node != null) {
                node.deactivate()
                val node2 = map.get(key)
                if (node2 != null) {
                    viewBindings.byName.remove(node2)
                }
                map.remove(key)
                recyclerView.freeViews.add(node)
            }
        }
    }

    /**
     * Runs the same release steps as onAbandoned, for a node that leaves composition after it was
     * remembered.
     */
    override fun onForgotten() {
        val recyclerView = subcomposeState
        if (recyclerView != null) {
            clearNode()
            val v = this
            val viewBindings = recyclerView.viewBindings
            val map = viewBindings.byKey
            val node = map.get(v)

            if (node != null) {
                node.deactivate()
                val node2 = map.get(v)
                if (node2 != null) {
                    viewBindings.byName.remove(node2)
                }
                map.remove(v)
                recyclerView.freeViews.add(node)
            }
        }
    }

    override fun onRemembered() {
        // No-op
    }

    /**
     * Stops the ripple but leaves the host bound, unlike clearNode.
     */
    override fun disposeNode() {
        nodeState.value?.removeRipple()
    }
}
