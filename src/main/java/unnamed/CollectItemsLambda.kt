/*
 * Suspend callable that refreshes a list of ids and fetches each one in order.
 */
package unnamed

class CollectItemsLambda(
    private val holder: ItemHolder,
    private val includeAll: Boolean
) {

    suspend operator fun invoke(): List<Provider> {
       val items = holder.idSource.refresh(includeAll)
        val result = ArrayList<Provider>()

        items.forEach { id ->
            val entity = holder.itemSource.fetchItem(key = id)
            // Ids whose fetch or conversion gives null are skipped, so the result can be shorter
            // than the id list.
            val item = if (entity != null) io.sentry.config.b.a(entity) else null
            if (item != null) {
                result.add(item)
            }
        }

        return result
    }
}
