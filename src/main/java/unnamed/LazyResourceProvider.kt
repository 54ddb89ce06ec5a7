/*
 * Runs blocks against a transaction wrapper around a database that is opened lazily on first use.
 * The first runExclusive call in a coroutine puts the wrapper into the coroutine context. Nested
 * calls within that context find it there and reuse it instead of building another.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

class LazyResourceProvider(
    val scope: LinkResolver,
    val path: String,
    val checker: suspend (suspend () -> Any?) -> Any?,
) : CoroutineLock {
    val client: Lazy<Database> = lazy { Database(scope, path) }

    class ResourceContextElement(val holder: TransactionDatabase) : CoroutineContext.Element {
        override val key: CoroutineContext.Key<ResourceContextElement> get() = Key
        companion object Key : CoroutineContext.Key<ResourceContextElement>
    }

    override suspend fun <T> runExclusive(allowNested: Boolean, block: suspend (TransactionDatabase) -> T): T {
        // Any wrapper already present in the current context is passed straight to the block,
        // whatever allowNested says.
        val created = coroutineContext[ResourceContextElement.Key]
        val element = created?.holder
        if (element != null) {
            return block(element)
        }

        val client = client.value
        val database = TransactionDatabase(checker, client)
        val child = ResourceContextElement(database)
        return CoroutineLauncher.withContext(child) {
            block(database)
        }
    }

    override fun close() {
        // Checking isInitialized avoids opening the database only to close it.
        if (client.isInitialized()) {
            client.value.close()
        }
    }
}
