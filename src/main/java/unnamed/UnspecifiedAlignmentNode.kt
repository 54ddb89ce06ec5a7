package unnamed

import androidx.compose.ui.layout.AlignmentLine

/**
 * Width goes in the upper 32 bits and height in the lower 32; 3 by 4 packs to 0x0000000300000004.
 */
class UnspecifiedAlignmentNode(width: Int, height: Int) : LayoutItem() {
    init {
        // Width in the upper 32 bits, height in the lower 32 bits.
        position = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)
    }

    /**
     * Int.MIN_VALUE means no alignment line is defined.
     */
    override fun calculateAlignmentLine(line: AlignmentLine): Int = Int.MIN_VALUE

    /**
     * Placing does nothing.
     */
    override fun placeAt(position: Long, zIndex: Float, layerBlock: DensityScope.() -> Unit) = Unit
}
