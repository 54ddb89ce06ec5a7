package unnamed

/**
 * A prepared statement that must be closed after use, because it is AutoCloseable.
 */
public interface SqliteStatement: AutoCloseable {
    /**
     * Binds the given long value at the given index.
     */
    public fun bindLong(index: Int, long: Long)

    /**
     * Binds the given text at the given index.
     */
    public fun bindText(index: Int, text: String)

    /**
     * Binds the null value at the given index.
     */
    public fun bindNull(index: Int)

    /**
     * Resets the statement.
     */
    public fun reset()

    /**
     * Clears all parameter bindings.
     */
    public fun clearBindings()

    /**
     * Returns the number of columns present in the result.
     */
    public val columnCount: Int

    /**
     * Returns the name of the column at the given index.
     */
    public fun getColumnName(index: Int): String

    /**
     * Returns the current value at the given index in the result as an long.
     */
    public fun getLong(index: Int): Long

    /**
     * Returns the current value of the first column in the result as an boolean.
     */
    public fun getFirstColumnBoolean(): Boolean = getLong(0) != 0L

    /**
     * Returns the current value at the given index in the result as a string.
     */
    public fun getText(index: Int): String

    /**
     * Returns true if the value at the given index is null.
     */
    public fun isNull(index: Int): Boolean

    /**
     * Advances the cursor to the next row in the result.
     */
    public fun step(): Boolean
}
