package unnamed

interface ToggleRepository {
    /** The casino's game providers (a List of Provider); [refresh] asks the server again. */
    suspend fun loadProviders(refresh: Boolean): Any?
}
