/*
 * Tracks, for one layout node, which invalidate and relayout requests are pending, plus a cache of
 * alignment-line positions gathered from its children. recalculate rebuilds that cache by mapping
 * each attached child's values through every wrapper between the child and this node's inner node,
 * merging values that land on the same line. requestParentLayout applies pending flags one level
 * at a time up to the root. resolveAnchor picks a dirty node to anchor on, reusing the parent's
 * anchor where that one is dirty. Subclasses supply how a position is mapped through a wrapper and
 * which lines a wrapper reports.
 */
package unnamed

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.node.LayoutNode

abstract class MeasureState(val owner: LayoutNode) {
    var needsInvalidate = false
    var needsMeasure = false
    var needsRelayout = false
    var needsInvalidateSelf = false
    var needsRelayoutSelf = false
    var anchor: LayoutNode? = null
    var cacheValid = true
    val valueCache = HashMap<AlignmentLine, Int>()

    /**
     * needsMeasure is left out, so a node that only needs measuring does not count as dirty when
     * anchors are resolved.
     */
    val isDirty: Boolean
        get() = (needsInvalidate ||
                needsRelayout ||
                needsInvalidateSelf ||
                needsRelayoutSelf)

    abstract fun measureNode(node: LayoutOwner, value: Long): Long
    abstract fun getPropagatedValues(node: LayoutOwner): Map<AlignmentLine, Int>
    abstract fun getValueFor(node: LayoutOwner, line: AlignmentLine): Int

    fun hasResolvedAnchor(): Boolean {
        resolveAnchor()
        return anchor != null
    }

    /**
     * cacheValid is set before the parent check, so even the root ends up true. needsInvalidate
     * outranks the relayout flags for the parent, the self flags act on this node independently,
     * and the call then repeats on the parent's state until a node has no parent.
     */
    fun requestParentLayout() {
        cacheValid = true
        val node = owner
        val parent = node.parent ?: return
        if (needsInvalidate) {
            parent.invalidate()
        } else if (needsRelayout || needsMeasure) {
            parent.requestLayout()
        }
        if (needsInvalidateSelf) {
            node.invalidate()
        }
        if (needsRelayoutSelf) {
            node.requestLayout()
        }
        parent.getMeasureState().requestParentLayout()
    }

    fun recalculate() {
        valueCache.clear()

        owner.forEachNode { node ->
            if (node.isAttached) {
                // A child whose cache is still marked valid has its caches cleared before its
                // values are read.
                if (node.getMeasureState().cacheValid) {
                    node.clearCaches()
                }

                // Propagate the child's own values, then the values reported by each wrapper up to this node
                for ((line, value) in node.getMeasureState().valueCache) {
                    propagateValue(this, line, value, node.innerNode())
                }
                // Each chain of wrappers from the child must reach this node's inner node; a null
                // parent before that throws.
                var wrapper = node.innerNode().parent!!
                while (wrapper != owner.innerNode()) {
                    for (line in getPropagatedValues(wrapper).keys) {
                        propagateValue(this, line, getValueFor(wrapper, line), wrapper)
                    }
                    wrapper = wrapper.parent!!
                }
            }
        }

        // Include modifications of this node
        valueCache.putAll(getPropagatedValues(owner.innerNode()))
        // After a rebuild cacheValid is false until requestParentLayout sets it back to true.
        cacheValid = false
    }

    /**
     * A dirty node anchors itself; otherwise a dirty anchor held by the parent is adopted. Failing
     * that, a clean current anchor is replaced by whatever its parent's state resolves to. With no
     * parent, or with a null or dirty current anchor, anchor keeps its old value.
     */
    fun resolveAnchor() {
        var resolved: LayoutNode? = null
        if (isDirty) {
            resolved = owner
        } else {
            val parent = owner.parent ?: return
            val nodeMeasureState = parent.getMeasureState()
            resolved = nodeMeasureState.anchor

            if (resolved == null || !resolved.getMeasureState().isDirty) {
                val current = anchor
                if ((current == null) || current.getMeasureState().isDirty) {
                    return
                }
                current.parent?.getMeasureState()?.resolveAnchor()
                resolved = current.parent?.getMeasureState()?.anchor
            }
        }

        anchor = resolved
    }

    companion object {

        fun propagateValue(
            state: MeasureState,
            line: AlignmentLine,
            value: Int,
            node: LayoutOwner
        ) {
            val map = state.valueCache
            var current = node
            // The value is packed into both 32-bit halves of the position
            val bits = value.toFloat().toRawBits().toLong()
            var position = (bits shl 32) or (bits and 0xffffffffL)
            while (true) {
                // Each step maps the position through current; the owner's inner node itself is
                // never mapped, since the loop stops on reaching it.
                position = state.measureNode(current, position)
                current = current.parent!!
                if (current == state.owner.innerNode()) {
                    break
                }
                if (state.getPropagatedValues(current).containsKey(line)) {
                    // Continue from the value this wrapper reports for the line
                    val reportedBits = state.getValueFor(current, line).toFloat().toRawBits().toLong()
                    position = (reportedBits shl 32) or (reportedBits and 0xffffffffL)
                }
            }

            // A HorizontalAlignmentLine reads the low 32 bits, any other line the high 32 bits,
            // rounded to the nearest int, so 12.6f gives 13.
            val newValue =
                Math.round(if (line is HorizontalAlignmentLine) Float.fromBits((position and 0xffffffffL).toInt()) else Float.fromBits(
                    (position shr 32).toInt()
                ))

            // A line already in the cache combines the old and new values through line.merge
            // instead of being overwritten.
            val prevValue = if (map.containsKey(line)) {
                line.merge(map.getValue(line), newValue)
            } else {
                newValue
            }

            map[line] = prevValue
        }
    }
}
