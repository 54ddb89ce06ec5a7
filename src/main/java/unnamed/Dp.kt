package unnamed

/**
 * A Dp is a Dimension DP unit.
 *
 * This is used to define dimensions independent of pixel density.
 */
@JvmInline
value class Dp(val value: Float) : Comparable<Dp> {

    override operator fun compareTo(other: Dp): Int = value.compareTo(other.value)

    /**
     * NaN prints as Dp.Unspecified; other values print as, for example, 4.0.dp.
     */
    override fun toString(): String = if (value.isNaN()) "Dp.Unspecified" else "$value.dp"
}
