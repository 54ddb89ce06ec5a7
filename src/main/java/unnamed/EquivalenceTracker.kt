/*
 * Limits how often equivalent elements can appear, where two elements are equivalent when
 * keyMapper maps them to equal keys.
 */
package unnamed

private const val MAX_OCCURRENCES = 7

internal class EquivalenceTracker(
    private val keyMapper: KeyMapper
) : RemovableCollection {
    private val occurrenceCounts: ObservableState<Any> = SentinelFactory.create()

    override fun removeExcessive(iterable: RemovableCollection.MutableIterable) {
        // Counts start fresh on each call, so no limit carries over between collections.
        occurrenceCounts.clear()
        for (t in iterable) {
            val k = keyMapper.map(t)
            val index = occurrenceCounts.indexOf(k)
            val count = if (index >= 0) {
                occurrenceCounts.values[index]
            } else {
                0
            }
            // With nine elements sharing one key, the first seven are kept and the eighth and
            // ninth are removed.
            if (count == MAX_OCCURRENCES) {
                iterable.remove(t)
            } else {
                occurrenceCounts[k] = count + 1
            }
        }
    }

    override fun areEquivalent(a: Any?, b: Any?): Boolean {
        return keyMapper.map(a) == keyMapper.map(b)
    }
}
