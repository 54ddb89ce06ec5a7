package unnamed

/**
 * Passes the raw connection of a transaction to the block of a [DeferredStarter].
 */
class ResultMapper4(
    private val block: (DatabaseConnection) -> Any?
) : suspend (TransactionContext) -> Any? {
    override suspend fun invoke(scope: TransactionContext): Any? {
        // The scope must also be a ConnectionProvider, or the cast throws.
        return block((scope as ConnectionProvider).connection())
    }
}
