/*
 * Predicate matching pairs whose first element equals the stored key.
 */
package unnamed

class PairKeyMatcher(@JvmField val key: String) : Function1<Pair<*, *>, Boolean> {
    override fun invoke(pair: Pair<*, *>): Boolean {
        return pair.first == key
    }
}
