/*
 * Holds a limit that checkAgainstLimit compares with a given value; limit must be assigned first,
 * or reading it throws.
 */
package unnamed

class ComparableHolder {
    lateinit var limit: LimitValue

    // Intentionally does nothing.
    fun recordValue(value: LimitValue, name: String) {
    }

    fun checkAgainstLimit(value: LimitValue, name: String) {
        limit.compareTo(value)
    }
}
