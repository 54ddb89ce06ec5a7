package unnamed

object CircleShape : OutlineShape {
    override fun createOutline(size: Long, layoutDirection: LayoutDir?, density: ScreenDensity?): ShapeOutline {
        // Half the shorter side, so a non-square size still yields a full circle across its
        // smaller dimension.
        val radius: Float = SizeMath.minDimension(size) / 2f
        // Corner radius packed as two floats (x in the high bits, y in the low bits).
        val cornerRadius = (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL)
        // The bounds start at the origin and span the whole size.
        val bounds = Rectangles.fromOffsetAndSize(0L, size)
        val roundRect = RoundedRectangle(
            bounds.left, bounds.top, bounds.right, bounds.bottom,
            cornerRadius, cornerRadius, cornerRadius, cornerRadius
        )
        return ShapeOutline.Rounded(roundRect)
    }
}
