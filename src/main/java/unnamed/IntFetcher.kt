/*
 * Adapts an IntegerStore to Fetcher by forwarding fetch and load unchanged.
 */
package unnamed

class IntFetcher(val source: IntegerStore) : Fetcher {
    
    override suspend fun fetch(value: Int): Any {
        return source.fetch(value)
    }

    override suspend fun load(): Any {
        return source.load()
    }
}
