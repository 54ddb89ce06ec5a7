/*
 * Holds an auth data source and an app coroutine scope and declares no behaviour.
 */
package unnamed

internal class ScopedRequest(
    private val authDataSource: AuthDataSource,
    private val scope: AppCoroutineScope
)
