package unnamed

class FixedSizeSpan(width: Int, height: Int) : vq7() {
    init {
        // Width goes into the high 32 bits, height into the low 32 bits.
        a0((height.toLong() and 0xffffffffL) or (width.toLong() shl 32))
    }

    /**
     * No alignment line is reported for any key.
     */
    override fun J(alignmentLine: lc): Int = Int.MIN_VALUE

    /**
     * Placing does nothing; the span only takes up space.
     */
    override fun W(position: Long, zIndex: Float, layerBlock: (xw4.() -> Unit)?) {}
}
