/*
 * A mutable integer counter that starts at zero, with data-class equality and copy.
 */
package unnamed

data class DeltaCounter(var count: Int = 0)
