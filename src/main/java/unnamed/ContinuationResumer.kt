/*
 * Stores the given result, sets the sign bit of flags, then returns the repository's
 * findNavigationRoute(false) result.
 */
package unnamed

class ContinuationResumer(private val repository: NavigationRepositoryImpl) {
    private var ignore: Boolean = false
    private var result: Any? = null
    private var flags: Int = 0

    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.flags = this.flags or Integer.MIN_VALUE
        return repository.findNavigationRoute(false)
    }
}
