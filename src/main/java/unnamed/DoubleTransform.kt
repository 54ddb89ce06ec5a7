package unnamed

/**
 * Has a single method, so a lambda from Double to Double can implement it.
 */
public fun interface DoubleTransform {

    /**
     * Returns the transformed value of [x].
     */
    public fun transform(x: Double): Double
}
