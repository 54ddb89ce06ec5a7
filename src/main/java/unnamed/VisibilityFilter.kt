/*
 * Checks visibility by a Long key or an Int hash; both defaults treat every item as visible.
 */
package unnamed

interface VisibilityFilter {
    fun isVisible(itemKey: Long): Boolean = true

    fun isVisible(itemHash: Int): Boolean = true

}
