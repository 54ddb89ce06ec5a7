/*
 * Reports whether the index is within the configured threshold of the last item: size 10, index 7,
 * threshold 2 leaves 2 remaining, so true.
 */
package unnamed

class IndexBoundsCheck : PageLoader {
    override fun shouldLoadMore(index: Int, size: Int): Boolean {
        if (size <= 0) {
            return false
        }
        if (index < 0) {
            return false
        }
        val remainingItems = (size - 1) - index
        val threshold = AppSettings.instance.getLoadMoreThreshold()
        return remainingItems <= threshold
    }
}
