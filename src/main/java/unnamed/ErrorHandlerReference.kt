/*
 * Suspend function object that passes every Throwable it receives to the target's onError.
 */
package unnamed

class HomeErrorHandlerReference(private val target: HomeViewModel) : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        target.onError(e)
    }
}
