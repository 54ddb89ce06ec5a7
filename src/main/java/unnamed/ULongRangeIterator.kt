/*
 * Iterates unsigned longs from first by a signed step and stops after returning end. It is empty
 * when first is already past end in the step's direction.
 */
package unnamed

class ULongRangeIterator(first: ULong, end: ULong, step: Long) : Iterator<ULong> {
    private val end: ULong = end
    private val step: Long = step
    private var hasMore = if (step > 0) first <= end else first >= end
    private var nextValue: ULong = if (hasMore) first else end

    override fun hasNext() = hasMore

    override fun next(): ULong {
        val value = nextValue
        // With first 1, end 5 and step 2, it yields 1, 3 and then 5, at which point hasMore turns
        // false.
        if (value == end) {
            if (!hasMore) throw NoSuchElementException()
            hasMore = false
        } else {
            nextValue = value + step.toULong()
        }
        return value
    }
}
