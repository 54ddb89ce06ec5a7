/*
 * Runs the block on the owning database with the given lock handle and returns its result.
 */
package unnamed

class ScopedBlockLambda2(
    private val owner: TransactionDatabase,
    private val lock: TransactionLock.Handle,
    private val block: suspend ConnectionScope<Any>.() -> Any
) {
    suspend fun invoke(): Any =
        owner.execute(lock, block)
}
