/*
 * Base for a migration from startVersion to endVersion. The connection overload passes a
 * SqliteConnectionAdapter's inner connection to migrate and throws NotImplementedError for any
 * other connection type. The SupportDatabase overload throws unless a subclass overrides it.
 */
package unnamed

public abstract class Migration(
    @JvmField
    public val startVersion: Int,
    @JvmField
    public val endVersion: Int
) {
    public open fun migrate(connection: DatabaseConnection) {
        if (connection is SqliteConnectionAdapter) {
            migrate(connection.connection)
        } else {
            throw NotImplementedError(
                "Migration functionality with a provided SQLiteDriver requires overriding " +
                    "the migrate(SQLiteConnection) function."
            )
        }
    }

    public open fun migrate(db: SupportDatabase) {
        throw NotImplementedError(
            "Migration functionality with a SupportSQLiteDatabase (without a provided " +
                "SQLiteDriver) requires overriding the migrate(SupportSQLiteDatabase) function."
        )
    }
}
