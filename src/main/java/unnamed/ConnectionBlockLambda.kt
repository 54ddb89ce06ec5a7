/*
 * Prepares a statement from name on the database's connection, runs the block on it, and returns
 * the block's result. The statement is closed when the block returns or throws.
 */
package unnamed

class ConnectionBlockLambda(
    database: TransactionDatabase,
    name: String,
    block: (SqliteStatement) -> Any?
) {
    private val database: TransactionDatabase
    private val name: String
    private val block: (SqliteStatement) -> Any?

    init {
        this.database = database
        this.name = name
        this.block = block
    }

    suspend fun invoke(): Any? {
            return database.connection.prepare(name).use { statement -> block(statement) }
    }
}
