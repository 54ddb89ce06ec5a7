/*
 * Writes typed values into an Android SQLiteProgram's parameters by forwarding each ValueWriter
 * call to the matching bind method.
 */
package unnamed

import android.database.sqlite.SQLiteProgram

open class SqlProgramBinder(
    private val statement: SQLiteProgram,
) : ValueWriter {
    /**
     * Indexes pass straight through, so they follow SQLite's 1-based parameter numbering.
     */
    final override fun writeBytes(index: Int, value: ByteArray) { statement.bindBlob(index, value) }

    final override fun writeDouble(index: Int, value: Double) { statement.bindDouble(index, value) }

    final override fun writeInt64(index: Int, value: Long) { statement.bindLong(index, value) }

    /**
     * bindString rejects null, which is why nulls go through writeNull instead.
     */
    final override fun writeString(index: Int, value: String) { statement.bindString(index, value) }

    final override fun writeNull(index: Int) { statement.bindNull(index) }

    /**
     * Releases the underlying program, unlike clearBindings(), which only resets values.
     */
    final override fun close() { statement.close() }

    /**
     * Only clears bindings; the statement stays usable until close().
     */
    final override fun clearBindings() { statement.clearBindings() }
}
