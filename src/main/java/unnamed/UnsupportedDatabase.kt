/*
 * Implements both interfaces with no usable database: delegate is null and every other member
 * throws NullPointerException when used.
 */
package unnamed

class UnsupportedDatabase : SupportDatabase2, DatabaseOpenHelper {
    override val writableDatabase get() = throw NullPointerException()
    override fun close() = throw NullPointerException()
    override val delegate: SupportDatabase2? = null
    override val databaseName: String get() = throw NullPointerException()
    override fun setWriteAheadLoggingEnabled(enabled: Boolean) = throw NullPointerException()
}
