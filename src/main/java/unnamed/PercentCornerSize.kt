package unnamed

import androidx.compose.foundation.shape.CornerSize

// Corner size defined as a percentage of the shape's smallest dimension
private class PercentCornerSize(private val percent: Float): CornerSize {
    /**
     * Values outside 0..100 are rejected at construction, so toPx never sees them.
     */
    init {
        if (percent < 0f || percent > 100f) {
            throwIllegalArgumentException("The percent should be in the range of [0, 100]")
        }
    }

    override fun toPx(
        shapeSize: Size,
        density: Density
    ): Float {
        val minDimension = shapeSize.minDimension
        // For example, 25 percent of a 200 by 80 shape gives 0.25 × 80 = 20 px.
        val cornerSize = percent / 100f * minDimension
        return cornerSize
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PercentCornerSize) return false
        // compareTo keeps equals consistent with Float hashCode, e.g. for 0f against -0f.
        return percent.compareTo(other.percent) == 0
    }

    override fun hashCode(): Int = percent.hashCode()

    // The toString function returns the string representation of the corner size in the format "CornerSize(size = X%)".
    override fun toString(): String {
        return "CornerSize(size = $percent%)"
    }
}
