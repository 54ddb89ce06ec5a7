/*
 * Sorts reviews by count, highest first, by comparing o2 before o1.
 */
package unnamed

class ByCountDescendingComparator : Comparator<CasinoItemReview> {
    override fun compare(o1: CasinoItemReview, o2: CasinoItemReview): Int {
        return ValueComparisons.compare(o2.count, o1.count)
    }
}
