/*
 * Subclasses supply the SQL and the bindings; execute compiles, binds, steps once and closes each
 * statement.
 */
package unnamed

abstract class StatementExecutor<T> {
    fun execute(database: Database, value: T) {
        database.compileStatement(getSql()).use { statement ->
            bindStatement(statement, value)
            statement.step()
        }
        // Skipped when any earlier step throws.
        ControllerStateIdle.afterStatement(database)
    }

    abstract fun getSql(): String
    abstract fun bindStatement(statement: SqliteStatement, value: T)
}
