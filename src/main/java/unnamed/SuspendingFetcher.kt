/*
 * Declares one suspending fetch that takes a collection name and returns an untyped result.
 */
package unnamed

interface SuspendingFetcher {
    suspend fun fetch(collectionName: String): Any
}
