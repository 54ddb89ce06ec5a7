/*
 * Orders categories ascending by orderId, so lower orderId values sort first.
 */
package unnamed

import com.pelvevan.casino.domain.model.Category

class CategoryOrderComparator : Comparator<Category> {
    override fun compare(a: Category, b: Category): Int {
        return a.orderId.compareTo(b.orderId)
    }
}
