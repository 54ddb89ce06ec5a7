/*
 * Modifier node that joins nested scrolling to stretch content when a touch scroll runs past the
 * edge. It keeps a raw overscroll offset and a damped visible offset in two float states.
 * onPreScroll and onPostScroll pass the available scroll to calculateOverscrollDelta, which
 * consumes it into the raw offset. onPreFling then either releases, calling onRelease, when half
 * the raw offset passes the pixel maximum, or resets both offsets. The drag handler is driven from
 * coroutines launched on the node's scope.
 */
package unnamed

class StretchOverscrollEffect(
    var reverseDirection: Boolean,
    var onRelease: () -> Unit,
    var isEnabled: Boolean,
    var overscrollState: DragHandler,
    var density: Float
) : ModifierNodeBase(), LocalConsumerNode, NestedScrollHandler {
    val nestedScrollNode = ScrollConnectionNode(this, null)
    val scrollOffset = FloatValueState(0f)
    val overscrollOffset = FloatValueState(0f)

    override fun onStart() {
        // Delegating to the nested scroll node is what routes scroll callbacks to this node.
        delegate(nestedScrollNode)
        CoroutineBuilders.launch(getCoroutineScope(), null, null, {
            overscrollState.dragBy(if (reverseDirection) 1f else 0f)
        }, 3)
    }

    override fun onPreScroll(source: Int, available: Long): Long {
        // Pre-scroll acts only when all of these hold: source is 1, y is negative, the node is
        // enabled and the drag handler reports itself not enabled. Otherwise it consumes nothing.
        if (overscrollState.isEnabled() || !isEnabled || source != 1 || !(PackedSize.getY(available) < 0f)) {
            return 0L
        }
        val delta = calculateOverscrollDelta(available)
        return delta
    }

    override fun onPostScroll(
        source: Int,
        consumed: Long,
        available: Long
    ): Long {
        // Post-scroll takes any leftover scroll from source 1. It then hands the drag handler the
        // visible offset as a fraction of the maximum.
        if (overscrollState.isEnabled() || !isEnabled || source != 1) {
            return 0L
        }
        val delta = calculateOverscrollDelta(available)
        CoroutineBuilders.launch(getCoroutineScope(), null, null, {
            overscrollState.dragBy(scrollOffset.floatValue / getMaxOverscroll())
        }, 3)
        return delta
    }

    override suspend fun onPreFling(available: Long): FlingVelocity {
        val velocityY = FlingVelocity.getY(available)
        val consumedY = consumeFling(velocityY)
        val packed = MatrixHelper.pack(0f, consumedY)
        return FlingVelocity(packed)
    }

    suspend fun resetOverscroll() {
        overscrollState.startDrag()
        overscrollOffset.floatValue = 0f
        scrollOffset.floatValue = 0f
    }

    suspend fun animateRelease() {
        overscrollState.endDrag()
        overscrollOffset.floatValue = getMaxOverscroll().toFloat()
        scrollOffset.floatValue = getMaxOverscroll().toFloat()
    }

    /**
     * With reverseDirection nothing is consumed. Otherwise the raw offset gains the y delta,
     * clamped at zero, and the visible offset is half of it up to the maximum. Example: with a
     * maximum of 100 and a raw offset of 300, half is 150, excess is 0.5, eased is 0.5 - 0.0625 =
     * 0.4375, and the visible offset is 143.75.
     */
    fun calculateOverscrollDelta(delta: Long): Long {
        val consumed: Float
        if (reverseDirection) {
            consumed = 0f
        } else {
            val offsetState = overscrollOffset
            val previous = offsetState.floatValue
            var newOffset = PackedSize.getY(delta) + previous
            if (newOffset < 0f) {
                newOffset = 0f
            }
            consumed = newOffset - offsetState.floatValue
            offsetState.floatValue = newOffset
            val stretched: Float
            if (offsetState.floatValue * 0.5f <= getMaxOverscroll()) {
                stretched = offsetState.floatValue * 0.5f
            } else {
                // Past the threshold the visible offset grows along a damped curve.
                val excess = (
                        Math.abs(offsetState.floatValue * 0.5f / getMaxOverscroll()) - 1.0f
                        ).coerceIn(0f, 2.0f)
                // Excess is capped at 2, where eased reaches 1, so the visible offset never
                // exceeds twice the maximum.
                val eased = excess - Math.pow(excess.toDouble(), 2.0).toFloat() / 4.0f
                val extra = getMaxOverscroll() * eased
                stretched = getMaxOverscroll() + extra
            }
            scrollOffset.floatValue = stretched
        }
        return packFloats(0f, consumed)
    }

    /**
     * Converts the density field to whole pixels with roundToPx, using the density read from the
     * node's composition local.
     */
    fun getMaxOverscroll(): Int {
        return (ModifierLocals.readLocal(this, TypographyKeys.localDensity) as DensityScope).roundToPx(density)
    }

    suspend fun consumeFling(velocity: Float): Float {
        if (reverseDirection) {
            return 0f
        }
        // Past the threshold the stretch is released and onRelease is called. Otherwise both
        // offsets are reset to zero.
        if (overscrollOffset.floatValue * 0.5f > getMaxOverscroll()) {
            animateRelease()
            onRelease()
        } else {
            resetOverscroll()
        }
        // After a reset the raw offset is already zero, so velocity is kept only after a release
        // and only when it is non-negative. The raw offset is cleared either way.
        val remaining = if (overscrollOffset.floatValue == 0f || velocity < 0f) 0f else velocity
        overscrollOffset.floatValue = 0f
        return remaining
    }
}
