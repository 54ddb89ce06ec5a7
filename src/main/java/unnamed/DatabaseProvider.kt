package unnamed

/**
 * Provides access to the database.
 */
interface DatabaseProvider {
    /**
     * Returns the database connection.
     */
    fun getDatabase(): DatabaseConnection
}
