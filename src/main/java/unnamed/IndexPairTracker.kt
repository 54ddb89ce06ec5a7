/*
 * Records a pair of indexes into two NullaryLambda holders and also passes the first to
 * velocityTracker, all three created from the capacities given at construction.
 */
package unnamed

class IndexPairTracker(
    firstCapacity: Int,
    secondCapacity: Int
) {
    val firstIndexes = NullaryLambda(firstCapacity)
    val secondIndexes = NullaryLambda(secondCapacity)
    val velocityTracker = ju5(firstCapacity, 90, 200)

    var cachedValue: Any? = null
    var dirty: Boolean = false

    fun recordIndices(first: Int, second: Int) {
        // Only first is checked, and before any of the three writes; a negative second is stored
        // as given.
        if (!(first >= 0)) {
            Failures.throwIllegalArgument("Index should be non-negative")
        }
        firstIndexes.setValue(first)
        velocityTracker.e(first)
        secondIndexes.setValue(second)
    }
}
