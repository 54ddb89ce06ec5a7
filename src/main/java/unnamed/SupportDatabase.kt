/*
 * Database contract with explicit transaction control, state queries, raw and compiled SQL, and
 * closing through Closeable.
 */
package unnamed

import android.content.ContentValues
import android.database.Cursor
import java.io.Closeable

internal interface SupportDatabase : Closeable {

  fun flushPending()

  fun beginTransaction()

  /**
   * Defaults to the plain beginTransaction unless an implementation overrides it.
   */
  fun beginTransactionNonExclusive() {
    beginTransaction()
  }

  fun endTransaction()

  fun setTransactionSuccessful()

  fun isReadOnly(): Boolean
  val isOpen: Boolean
  fun inTransaction(): Boolean
  val isDbLockedByCurrentThread: Boolean

  fun query(query: SqlQuery): Cursor

  fun execSql(sql: String)

  fun execSqlWithArgs(args: Array<Any?>)

  fun compileStatement(sql: String): SqlStatement

  fun updateRows(values: ContentValues, args: Array<Any?>): Int

  fun releaseConnection()
}
