/*
 * Suspend handler that takes an error and only waits five seconds before returning.
 */
package unnamed

import kotlinx.coroutines.delay

class DelayedActionLambda : suspend (Throwable) -> Unit {

    override suspend fun invoke(error: Throwable) {
        delay(5000L)
    }

}
