/*
 * Contract for a scale with float bounds that converts values of type T to and from fractions.
 */
package unnamed

sealed interface ValueScale<T> {
    val max: Float

    val min: Float

    fun valueFromFraction(fraction: Float): T

    fun getFraction(value: T): Float

    fun valueAt(fraction: Float, rounded: Boolean): T

    fun isInRange(value: T): Boolean
}
