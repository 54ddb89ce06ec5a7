/*
 * Contract exposing a count, a FontWeight and a priority defaulting to zero.
 */
package unnamed

interface Weighted {
    val priority: Int get() = 0

    val count: Int

    val weight: FontWeight

    @Deprecated("")
    interface DeprecatedMarker
}
