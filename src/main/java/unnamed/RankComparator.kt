/*
 * Orders CasinoItemReview values by rank; a null argument throws NullPointerException.
 */
package unnamed

class RankComparator<T> : Comparator<CasinoItemReview> {
    override fun compare(o1: CasinoItemReview?, o2: CasinoItemReview?): Int  {
        return NullableComparisons.compare(o1!!.rank, o2!!.rank)
    }

}
