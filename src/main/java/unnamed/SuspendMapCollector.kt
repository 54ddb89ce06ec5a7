/*
 * Loads all ids in one batched call, then processes each item in batch order, keeping only
 * non-null reviews.
 */
package unnamed

internal class SuspendMapCollector(val source: CasinoRepository, val ids: List<Long>) {
    suspend fun collect(): List<CasinoItemReview> {
        val batched = source.loadBatchedItems(ids)
        val result = mutableListOf<CasinoItemReview>()
        for (item in batched) {
            val review = source.processItem(item)
            if (review != null) result.add(review)
        }
        return result
    }
}
