/*
 * Adapts an Android SQLiteStatement to SqlStatement by forwarding: executeInsert gives the
 * inserted row id, executeUpdateDelete the affected row count.
 */
package unnamed

import android.database.sqlite.SQLiteStatement

class SqliteStatementWrapper(val statement: SQLiteStatement) : SqliteProgramWrapper(statement), SqlStatement {
    override fun execute() {
        statement.execute()
    }

    override fun executeInsert(): Long = statement.executeInsert()

    override fun executeUpdateDelete(): Int = statement.executeUpdateDelete()
}
