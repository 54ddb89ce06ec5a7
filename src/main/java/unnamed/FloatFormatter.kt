package unnamed

/**
 * Formats a Float rounded half up to one decimal digit; NaN and infinities are spelled out.
 */
object FloatFormatter {

    @JvmStatic
    fun formatFloat(value: Float): String {
        if (value.isNaN()) return "NaN"
        if (value.isInfinite()) {
            if (value < 0.0f) return "-Infinity"
            return "Infinity"
        }

        // Round half up to `precision` decimal digits
        val precision = Math.max(1, 0)
        // The precision is 1, so the multiplier is 10. For example, 2.45 → 24.5 → 25 → 2.5.
        val multiplier = Math.pow(10.0, precision.toDouble()).toFloat()
        var temp = value * multiplier
        // floor rounds toward negative infinity, so negatives round half up too: -2.46 → -24.6 → -25 →
        // -2.5. Adding 0 turns -0.0 into 0.0, so zero never shows as -0.0.
        val floored = Math.floor(temp.toDouble()).toFloat() + 0f
        if ((temp - floored) >= 0.5f) {
            temp = floored + 1
        } else {
            temp = floored
        }

        // Convert to string
        val roundedValue = temp / multiplier
        // Float.toString can still show long or exponent forms, such as 1.0E7.
        return if (precision > 0) {
            roundedValue.toString()
        } else {
            roundedValue.toInt().toString()
        }
    }
}
