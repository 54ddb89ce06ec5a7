package unnamed

/**
 * Checks a pair of int values against each other.
 */
interface PageLoader {
    /**
     * Returns true if [windowId] matches [currentDateEpochDays].
     */
    fun matches(windowId: Int, currentDateEpochDays: Int): Boolean
}
