package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.ScaleFactor

/**
 * Scales both dimensions of the source rectangle by the fixed factor 1f.
 */
class FixedScale : ContentScale {
    /**
     * The factor is always 1, so computeScaleFactor ignores both sizes and content keeps its
     * source size.
     */
    private val value: Float = 1.0f

    override fun computeScaleFactor(srcSize: Size, dstSize: Size) =
        ScaleFactor(value, value)

    /**
     * compareTo is used rather than ==, so NaN equals NaN and 0.0 differs from -0.0 for floats.
     */
    override fun equals(other: Any?) =
        this === other || other is FixedScale && this.value.compareTo(other.value) == 0

    override fun hashCode() = value.hashCode()

    override fun toString(): String = "FixedScale(value=$value)"
}
