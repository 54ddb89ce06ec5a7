package unnamed

/**
 * Tells a paged list when to load its next page.
 */
interface PageLoader {
    /**
     * Returns true when [index] is close enough to the end of a list of [size] items to load more.
     */
    fun shouldLoadMore(index: Int, size: Int): Boolean
}
