/*
 * An entry holding autofill types, optional bounds and a change callback, with an id drawn from a
 * shared counter.
 */
package unnamed

@Deprecated("")
class NavEntry(
    val items: List<AutofillType>,
    val onChange: ((String) -> Unit)?
) {
    var bounds: Bounds? = null

    /**
     * `id` is left out of `equals` and `hashCode`, so two entries with different ids can still
     * compare equal.
     */
    val id = semanticsIdCounter.addAndGet(1)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavEntry) return false
        if (items != other.items) return false
        if (bounds != other.bounds) return false
        return onChange === other.onChange
    }

    /**
     * `bounds` is mutable and feeds the hash, so changing it while the entry sits in a hash set
     * moves its bucket.
     */
    override fun hashCode(): Int {
        var result = items.hashCode()
        result = 31 * result + (bounds?.hashCode() ?: 0)
        result = 31 * result + (onChange?.hashCode() ?: 0)
        return result
    }

    class Marker
}
