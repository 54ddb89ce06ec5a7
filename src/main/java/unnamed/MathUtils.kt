package unnamed

/**
 * Interpolates between [start] and [stop] using the fraction [fraction].
 */
fun lerp(start: Float, stop: Float, fraction: Float): Float {
    // A fraction of 0 gives start and 1 gives stop; values outside that range extrapolate.
    return (1f - fraction) * start + fraction * stop
}

/**
 * The integer result is rounded, e.g. start 0, stop 10, fraction 0.25 gives 3 (2.5 rounded up).
 */
fun lerpInt(start: Int, stop: Int, fraction: Float): Int {
    return start + Math.round((stop - start).toDouble().times(fraction)).toInt()
}

/**
 * Returns the cube root of a Float. Handles all values.
 *
 * @return The cube root of [a].
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun cbrt(a: Float): Float {
    // Makes a first guess from the float's bit pattern, then refines it below.
    val root = Float.fromBits(
        0x2a51_0554 + (a.toRawBits().toLong() and 0x1_ffff_ffffL)
            .div(3).toInt()
    )
    // Two Newton steps on root cubed minus a, each with weight one third, improve the guess.
    return (root - (root - a / (root * root)) * (1f / 3f)).let { middle ->
        (middle - (middle - a / (middle * middle)) * (1f / 3f))
    }
}

object MathUtils {
    /** The value at [t] on the line through ([start], [base]) with [slope]. */
    fun interpolate(t: Float, start: Float, slope: Float, base: Float): Float = (t - start) * slope + base

    fun roundToInt(x: Double): Int {
        if (x.isNaN()) {
            StringUtils.throwIllegal("Cannot round NaN value.")
            return 0
        } else if (x > Int.MAX_VALUE) {
            return Int.MAX_VALUE
        } else if (x < Int.MIN_VALUE) {
            return Int.MIN_VALUE
        }
        return Math.round(x).toInt()
    }

    fun roundFloatToInt(x: Float): Int {
        if (x.isNaN()) {
            StringUtils.throwIllegal("Cannot round NaN value.")
            return 0
        }
        return Math.round(x)
    }
}
