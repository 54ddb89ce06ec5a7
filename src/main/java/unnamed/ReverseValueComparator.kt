/*
 * Orders UserLimitHistory entries by createdAt, descending.
 */
package unnamed

import java.util.Comparator

class ReverseValueComparator<T> : Comparator<UserLimitHistory> {
    override fun compare(o1: UserLimitHistory, o2: UserLimitHistory): Int {
        return compareValues(o2.createdAt, o1.createdAt)
    }
}
