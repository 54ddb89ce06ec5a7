/*
 * Suspending function object that forwards to `d()` on the repository's `appConfig` and returns
 * its result.
 */
package unnamed

class HandlerAwaitLambda(private val host: AuthRepository) {

    suspend operator fun invoke() =
        host.appConfig.d()
}
