/*
 * A corner size fixed in dp; converting it to pixels ignores shapeSize.
 */
package unnamed

data class DpCornerSize(val size: Dp2) : CornerSize2 {
    override fun toPx(
        shapeSize: Long,
        density: Density2
    ): Float = with(density) { size.dpToPx() }

    override fun toString(): String = "CornerSize(size = ${size.value}.dp)"
}
