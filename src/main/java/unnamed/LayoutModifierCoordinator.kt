/*
 * Runs measuring, intrinsic sizing, placement and bounds drawing for a layout node through a
 * modifier's measure policy, wrapping the next coordinator, owner. An inner Lookahead delegate
 * measures first and records its constraints. The outer measure reads those constraints in the
 * approach pass, lets a ModifierNodeHolder's node run approachMeasure, and may pin the result to
 * the lookahead size. After placement, updateDrawState compares current and lookahead sizes to
 * decide whether owner uses lookahead placement while the measure result is disposed. setModifier
 * keeps modifierNode in step with the policy's flag bits.
 */
package unnamed

import androidx.compose.ui.Modifier

class LayoutModifierCoordinator(
    layoutNode: StateUpdate,
    modifier: IntrinsicMeasurePolicy4
) : LayoutOwner(layoutNode) {
    @JvmField
    var modifier: IntrinsicMeasurePolicy4 = modifier

    /**
     * Written by Lookahead.measure and read by the outer measure; it stays null until a lookahead
     * measure has run, and the approach pass fails without it.
     */
    @JvmField
    var lookaheadConstraints: MeasureConstraints? = null

    /**
     * Built at construction only when the node has a lookaheadRoot; ensureLookaheadDelegate
     * creates it later if it is still missing.
     */
    @JvmField
    var lookaheadDelegate: Lookahead? =
        if (layoutNode.lookaheadRoot != null) Lookahead() else null

    // Flag 0x200 marks a node that is a ComposeModifierWrapper.
    @JvmField
    var modifierNode: ModifierNodeHolder? = if ((modifier.getNode().c_4 and 0x200) != 0)
        ModifierNodeHolder(this, modifier as ComposeModifierWrapper)
    else
        null

    /**
     * Delegate for the lookahead pass: its intrinsics and measure call the current modifier
     * policy, passing the wrapped coordinator's lookahead delegate as the child.
     */
    inner class Lookahead : LookaheadBase(this@LayoutModifierCoordinator) {

        override fun minIntrinsicWidth(size: Int): Int {
            val policy = modifier
            val lookahead = owner!!.getLookaheadDelegate()!!
            return policy.minIntrinsicWidth(this, lookahead, size)
        }

        override fun maxIntrinsicWidth(size: Int): Int {
            val policy = modifier
            val lookahead = owner!!.getLookaheadDelegate()!!
            return policy.maxIntrinsicWidth(this, lookahead, size)
        }

        /**
         * Each computed value is stored in cachedAlignments, which the outer
         * calculateAlignmentLine reads back.
         */
        override fun calculateAlignmentLine(line: AlignmentKey): Int {
            val alignment = AlignmentLineCalculator.calculateAlignmentLine(this, line)
            cachedAlignments.put(line, alignment)
            return alignment
        }

        override fun maxIntrinsicHeight(size: Int): Int {
            val policy = modifier
            val lookahead = owner!!.getLookaheadDelegate()!!
            return policy.maxIntrinsicHeight(this, lookahead, size)
        }

        override fun minIntrinsicHeight(size: Int): Int {
            val policy = modifier
            val lookahead = owner!!.getLookaheadDelegate()!!
            return policy.minIntrinsicHeight(this, lookahead, size)
        }

        /**
         * The constraints are recorded so that the later approach pass in the outer measure reuses
         * them.
         */
        override fun measure(constraints: Long): DrawScope2 {
            setMeasurementConstraints(constraints)

            lookaheadConstraints = MeasureConstraints(constraints)
            val policy = modifier
            val lookahead = owner!!.getLookaheadDelegate()!!
            LookaheadBase.applyMeasureResult(this, policy.measure(this, lookahead, constraints))
            return this
        }
    }

    companion object {
        /**
         * Shared paint for the layout-bounds outline that draw strokes one pixel wide.
         */
        @JvmField
        val LAYOUT_BOUNDS_PAINT = PaintFactory.createPaint().apply {
            setColor(ColorDefaults.layoutBoundsColor)
            setStrokeWidth(1f)
            setStyle(1)
        }
    }

    /**
     * Uses the holder node's approach intrinsic when a holder exists and the call yields a value;
     * otherwise it falls back to the modifier policy measuring owner. The other intrinsic
     * overrides follow the same pattern.
     */
    override fun minIntrinsicWidth(size: Int): Int {
        val holder = modifierNode

        return holder?.node?.approachMinIntrinsicWidth(holder, owner!!, size)
            ?: modifier.minIntrinsicWidth(this, owner!!, size)
    }

    override fun maxIntrinsicWidth(size: Int): Int {
        val holder = modifierNode

        return holder?.node?.approachMaxIntrinsicWidth(holder, owner!!, size)
            ?: modifier.maxIntrinsicWidth(this, owner!!, size)
    }

    override fun minIntrinsicHeight(size: Int): Int {
        val holder = modifierNode

        return holder?.node?.approachMinIntrinsicHeight(holder, owner!!, size)
            ?: modifier.minIntrinsicHeight(this, owner!!, size)
    }

    override fun measure(requestedConstraints: Long): DrawScope2 {
        // In the lookahead-flagged pass the requested constraints are ignored in favour of those
        // recorded by Lookahead.measure; if none were recorded, Logger2.fail runs and null!!
        // throws.
        val constraints = if (isLookahead) {
            lookaheadConstraints?.value ?: run {
                Logger2.fail("Lookahead constraints cannot be null in approach pass.")
                null!!
            }
        } else {
            requestedConstraints
        }

        setMeasurementConstraints(constraints)

        val holder = modifierNode
        val measureResult: LayoutResult
        if (holder != null) {
            val node = holder.node
            val lookaheadResult = holder.coordinator.lookaheadDelegate!!.getMeasureResult()
            lookaheadResult.width
            lookaheadResult.height
            // Constraints count as changed when the node requires an approach, when they differ
            // from the recorded lookahead constraints, or when none were recorded.
            holder.measureConstraintsChanged = node.requiresApproach() ||
                lookaheadConstraints?.let { constraints != it.value } ?: true

            // With unchanged constraints, owner is flagged as lookahead only for the
            // approachMeasure call, and the flag is cleared right after it.
            if (!holder.measureConstraintsChanged) {
                owner!!.isLookahead = true
            }

            // The wrapped coordinator has to be present for the approach pass.
            owner!!
            var result = node.approachMeasure()
            owner!!.isLookahead = false

            val sizeMatches =
                result.width == lookaheadDelegate!!.measuredWidth &&
                    result.height == lookaheadDelegate!!.measuredHeight

            // When constraints are unchanged and owner's measured size equals its lookahead size
            // but this result's size does not, the result is wrapped to report the lookahead size.
            // For example, a 120x50 result against a 100x50 lookahead is reported as 100x50.
            if (!holder.measureConstraintsChanged &&
                PackedSize.matches(
                    owner!!.measuredSize,
                    owner!!.getLookaheadDelegate()?.let { PackedSize(it.size()) }
                ) &&
                !sizeMatches
            ) {
                result = FixedSizeMeasureResult(result, this)
            }
            measureResult = result
        } else {
            measureResult = modifier.measure(this, owner!!, constraints)
        }

        updateMeasureResult(measureResult)
        onMeasured()
        return this
    }

    override fun draw(canvas: DrawingCanvas, layer: LayerOutlineDrawer) {
        owner!!.drawWithLayer(canvas, layer)

        // measuredSize packs the width in the high 32 bits and the height in the low 32. The
        // rectangle is inset half a pixel, so a 100x40 size draws from (0.5, 0.5) to (99.5, 39.5).
        if (BuildFlags.ownerOf(layoutNode).showLayoutBounds) {
            val size = measuredSize
            canvas.drawRect(
                0.5f,
                0.5f,
                (size shr 32).toInt() - 0.5f,
                (size and 0xffffffffL).toInt() - 0.5f,
                LAYOUT_BOUNDS_PAINT
            )
        }
    }

    /**
     * Both placement paths end in updateDrawState, so placement notification and lookahead
     * placement are refreshed after every placement.
     */
    override fun placeAt(position: Long, zIndex: Float, layer: LayerOutlineDrawer) {
        super.placeAt(position, zIndex, layer)
        updateDrawState()
    }

    override fun ensureLookaheadDelegate() {
        if (lookaheadDelegate == null) {
            lookaheadDelegate = Lookahead()
        }
    }

    override fun placeWithLayer(position: Long, zIndex: Float, function: (DensityScope) -> Unit) {
        super.placeWithLayer(position, zIndex, function)
        updateDrawState()
    }

    fun updateDrawState() {
        // When skipPlacementCallbacks is set, nothing is notified and the measure result is not
        // disposed.
        if (skipPlacementCallbacks) return

        notifyPlaced()

        val holder = modifierNode
        if (holder != null) {
            lookaheadDelegate!!
            // This is true only if the constraints were unchanged and both this coordinator and
            // owner measured the same size as their lookahead delegates.
            val canShareLayerWithParent = !holder.measureConstraintsChanged &&
                PackedSize.matches(measuredSize, lookaheadDelegate?.let { PackedSize(it.size()) }) &&
                PackedSize.matches(
                    owner!!.measuredSize,
                    owner!!.getLookaheadDelegate()?.let { PackedSize(it.size()) }
                )

            owner!!.useLookaheadPlacement = canShareLayerWithParent
        }

        // useLookaheadPlacement on owner stays set only while the measure result is disposed, and
        // is reset to false afterwards.
        getMeasureResult().dispose()
        owner!!.useLookaheadPlacement = false
    }

    /**
     * A holder is kept only if the new policy's node has flag 0x200; an existing holder is reused
     * with its node swapped, otherwise a new one is made. An equal policy leaves the holder
     * untouched, and modifier is assigned in every case.
     */
    fun setModifier(policy: IntrinsicMeasurePolicy4) {
        if (policy != modifier) {
            modifierNode = if ((policy.getNode().c_4 and 0x200) != 0) {
                val j = (policy as ComposeModifierWrapper)
                modifierNode?.also { it.node = j } ?: ModifierNodeHolder(this, j)
            } else {
                null
            }
        }
        modifier = policy
    }

    override fun getLookaheadDelegate(): LookaheadBase? {
        return lookaheadDelegate
    }

    /**
     * With a lookahead delegate, the value comes only from that delegate's cache, giving
     * Int.MIN_VALUE for a line never computed there; without a delegate the value is computed
     * directly.
     */
    override fun calculateAlignmentLine(line: AlignmentKey): Int {
        return lookaheadDelegate?.run {
            val alignments = cachedAlignments
            val alignmentPosition = alignments.findIndex(line)
            if (alignmentPosition >= 0) alignments.values[alignmentPosition] else Int.MIN_VALUE
        } ?: AlignmentLineCalculator.calculateAlignmentLine(this, line)
    }

    override fun maxIntrinsicHeight(size: Int): Int {
        val holder = modifierNode

        return holder?.node?.approachMaxIntrinsicHeight(holder, owner!!, size)
            ?: modifier.maxIntrinsicHeight(this, owner!!, size)
    }

    override fun getModifierNode(): Modifier.Node {
        return modifier.getNode()
    }

    /**
     * Reports the lookahead delegate's width and height, read once at construction, while dispose,
     * alignment lines and onPlaced forward to the wrapped result.
     */
    class FixedSizeMeasureResult(
        val delegate: LayoutResult,
        owner: LayoutModifierCoordinator
    ) : LayoutResult {

        override val width: Int = owner.lookaheadDelegate!!.measuredWidth
        override val height: Int = owner.lookaheadDelegate!!.measuredHeight

        override fun dispose() {
            delegate.dispose()
        }

        override val alignmentLines: Map<AlignmentKey, Int>
            get() = delegate.alignmentLines

        override val onPlaced: (Any) -> Unit
            get() = delegate.onPlaced
    }
}
