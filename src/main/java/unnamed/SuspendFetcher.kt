/*
 * Declares three suspending lookups: one by id, one over a list of items, and one by request.
 */
package unnamed

interface SuspendFetcher {
    suspend fun fetchById(id: Long): Any
    suspend fun fetchAll(items: List<Any>): Any
    suspend fun fetchByRequest(key: FetchRequest): Any
}
