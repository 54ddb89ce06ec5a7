package unnamed

class HorizontalMenuPositioner(
    val menuAlignment: AlignmentSpec,
    val anchorAlignment: AlignmentSpec,
) : PositionProvider {
    /**
     * @param anchor The dimensions of the anchor to be positioned relative to.
     * @param windowSize The size of the surrounding window.
     * @param popupWidth The width of the popup.
     * @param layoutDirection The layout direction of the popup.
     */
    override fun calculatePosition(
        anchor: PositionRect,
        windowSize: Long,
        popupWidth: Int,
        layoutDirection: pp5,
    ): Int {
        // The anchor's aligned point, measured from its left edge.
        val anchorDisplacement = anchorAlignment.align(0, anchor.width(), layoutDirection)
        // Negated so that the popup's own aligned point lands on the anchor's. If align returns
        // the midpoint, then left 10, width 100 and popup 40 give 10 + 50 - 20 = 40.
        val menuDisplacement = -menuAlignment.align(0, popupWidth, layoutDirection)

        val ltr = pp5.Ltr
        return anchor.left + anchorDisplacement + menuDisplacement
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is HorizontalMenuPositioner) {
            if (menuAlignment == other.menuAlignment && anchorAlignment == other.anchorAlignment) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        val hash = menuAlignment.bias.hashCode() * 31
        val combined = HashCodes.combine(anchorAlignment.bias, hash, 31)
        // The 0 stands for the offset, which is fixed at 0 here, matching offset=0 in toString.
        return 0.hashCode() + combined
    }

    override fun toString(): String =
        "Horizontal(menuAlignment=$menuAlignment, anchorAlignment=$anchorAlignment, offset=0)"
}
