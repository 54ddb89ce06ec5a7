/*
 * Holds a CIE xy chromaticity pair. toXyz scales it to XYZ with Y fixed at 1, so x=0.5, y=0.25
 * gives 2, 1, 1.
 */
package unnamed

data class Chromaticity(
    val x: Float,
    val y: Float,
) {

    /**
     * Converts to XYZ format.
     */
    internal fun toXyz(): FloatArray {
        return floatArrayOf(x / y, 1f, (1f - x - y) / y)
    }

    override fun toString(): String = "WhitePoint(x=$x, y=$y)"
}
