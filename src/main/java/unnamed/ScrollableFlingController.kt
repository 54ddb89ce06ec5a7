/*
 * Scrolls and flings a scrollable state along one axis while letting nested-scroll parents consume
 * before and after. Offsets and velocities travel as Longs that pack two floats. toAxisFloat and
 * fromAxisFloat move between that form and the axis value, and the applySign helpers flip
 * direction when reverse is set. fling runs inside scroll, which opens the state's scroll at a
 * priority and records its scope in scrollPolicy.
 */
package unnamed

import androidx.compose.foundation.gestures.i

class ScrollableFlingController(
    var state: ScrollableStateHolder,
    var flingBehavior: ScrollSource?,
    var density: ShapeHolder,
    var orientation: ScrollOrientation,
    var reverse: Boolean,
    var parentScroll: NestedScrollCoroutineHolder,
    val nestedScrollDispatcher: ScrollStateProvider
) {
    var scrollPolicy: CoroutineScopeHolder2 = i.b
    var lastId: Int = 1
    /**
     * True only while the scroll call inside fling is in progress.
     */
    var isAnimating: Boolean = false
    val dragHandler: DragHandler = DragHandler(this)
    val scrollDelegate: ScrollDelegate = ScrollDelegate(this)

    /**
     * remaining starts as the input, so unless the block runs, the whole velocity is reported as
     * left over.
     */
    suspend fun fling(available: Long): VelocityBox {
        var remaining = available
        isAnimating = true
        try {
            scroll(MutationPriority.Default) {
                remaining = density.performFling(this, available)
            }
        } finally {
            // isAnimating is reset whether scroll returns normally or throws.
            isAnimating = false
        }
        return VelocityBox(remaining)
    }

    suspend fun flingOnStop(velocity: Long, skipFling: Boolean) {
        if (skipFling) {
            i.a_4
            return
        }
        // Axis code 1 is used for horizontal and 2 otherwise, as in performScroll.
        val available = VelocityBox.copyWith(
            0.0f,
            0.0f,
            if (this.orientation == ScrollOrientation.Horizontal) 1 else 2,
            velocity
        )
        // Parents get the velocity before and after this fling; the result is all the velocity
        // consumed, so the fling behaviour judges only what is really left.
        val performFling: suspend (Long) -> VelocityBox = { total ->
            val afterPre = OffsetMath.minus(total, parentScroll.dispatchPreFling(total).value)
            val left = fling(afterPre).value
            val postConsumed = parentScroll.dispatchPostFling(OffsetMath.minus(afterPre, left), left).value
            VelocityBox(OffsetMath.minus(total, OffsetMath.minus(left, postConsumed)))
        }
        // The fling behavior wraps the fling only when one is set and the state can scroll in at
        // least one direction; the result of either path is dropped here.
        val overscroll = this.flingBehavior
        if (overscroll != null && (state.canScrollForward() || state.canScrollBackward())) {
            overscroll.handleFling(available, performFling)
        } else {
            // Example of performFling: with a total of 1000, the parent's pre-fling takes 200, the
            // fling leaves 300 of the 800, and post-fling takes 100, so 1000 - (300 - 100) = 800
            // is reported as consumed.
            performFling(available)
        }
    }

    fun applySign(value: Float): Float = if (this.reverse) -value else value

    fun applySignToOffset(offset: Long): Long = if (this.reverse) OffsetMath.times(offset, -1.0f) else offset

    /**
     * scrollPolicy keeps the scope after the block ends; the next scroll overwrites it.
     */
    suspend fun scroll(priority: MutationPriority, block: suspend DragHandler.() -> Unit) {
        state.scroll(priority) {
            scrollPolicy = this
            block(dragHandler)
        }
    }

    // Offsets hold two float bit patterns: x in the high 32 bits, y in the low 32 bits.
    fun toAxisFloat(offset: Long): Float {
        val value = if (this.orientation == ScrollOrientation.Horizontal)
            (offset shr 32).toInt()
        else
            (offset and 0xFFFFFFFFL).toInt()
        return java.lang.Float.intBitsToFloat(value)
    }

    /**
     * Zero, including negative zero, gives 0L. Otherwise the other axis half holds the bits of
     * 0.0f, which are all zero, so only the axis half is set.
     */
    fun fromAxisFloat(value: Float): Long =
        if (value == 0.0f) 0L
        else if (this.orientation == ScrollOrientation.Horizontal) {
            (java.lang.Float.floatToRawIntBits(value).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(0.0f).toLong() and 0xFFFFFFFFL)
        } else {
            (java.lang.Float.floatToRawIntBits(value).toLong() and 0xFFFFFFFFL) or
                    (java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32)
        }

    companion object {
        // Lets the attached parent consume before and after the scope scrolls along the main axis.
        @JvmStatic
        fun performScroll(
            controller: ScrollableFlingController,
            scope: CoroutineScopeHolder2,
            delta: Long,
            source: Int
        ): Long {
            val node = controller.parentScroll.node
            // A parent is looked up only through an attached node; with none, nothing is consumed
            // before scrolling.
            val parent = if (node != null && node.isAttached) NodeLookup.parentOf(node) as ScrollParentNode? else null
            val preConsumed = if (parent != null) parent.preScroll(source, delta) else 0L
            val afterPre = OffsetMath.minus(delta, preConsumed)
            // Example, vertical and reversed: an afterPre y of 10 is flipped to -10, and
            // scrollBy(-10) returns -6. That packs and flips back to a y of 6 consumed, leaving 4.
            val consumed = controller.applySignToOffset(
                controller.fromAxisFloat(
                    scope.scrollBy(
                        controller.toAxisFloat(
                            controller.applySignToOffset(
                                OffsetMath.copyWith(
                                    0.0f,
                                    if (controller.orientation == ScrollOrientation.Horizontal) 1 else 2,
                                    afterPre
                                )
                            )
                        )
                    )
                )
            )
            val left = OffsetMath.minus(afterPre, consumed)
            val postNode = controller.parentScroll.node
            // The parent is looked up again after scrolling, so post-scroll reaches whatever
            // parent is attached by then.
            val postParent =
                if (postNode != null && postNode.isAttached) NodeLookup.parentOf(postNode) as ScrollParentNode? else null
            val postConsumed = if (postParent != null) postParent.postScroll(source, consumed, left) else 0L
            return OffsetMath.plus(OffsetMath.plus(preConsumed, consumed), postConsumed)
        }
    }
}
