package unnamed

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.node.LayoutNode

/**
 * Alignment line bookkeeping that reads positions and alignment lines from
 * each owner's lookahead.
 */
class IntrinsicMeasurer(node: LayoutNode) :
    MeasureState(node) {

    override fun positionInParent(owner: LayoutOwner, position: Long): Long {
        // The lookahead must exist; a null lookahead throws.
        val lookahead = owner.lookahead()!!
        val r = lookahead.position
        // Integer offset converted to a packed float offset
        val x = java.lang.Float.floatToRawIntBits((r shr 32).toInt().toFloat()).toLong()
        // The mask stops sign extension of y from overwriting the x bits.
        val y = java.lang.Float.floatToRawIntBits(r.toInt().toFloat()).toLong() and 0xFFFFFFFFL
        return PackedSize.plus(y or (x shl 32), position)
    }

    override fun alignmentLinesOf(owner: LayoutOwner): Map<AlignmentLine, Int> {
        val lookahead = owner.lookahead()!!
        return lookahead.measureResult().alignmentLines()
    }

    override fun alignmentLinePosition(owner: LayoutOwner, line: AlignmentLine): Int {
        val lookahead = owner.lookahead()!!
        return lookahead.positionOf(line)
    }
}
