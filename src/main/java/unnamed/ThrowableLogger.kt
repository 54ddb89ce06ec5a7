/*
 * Logs the given throwable at error level through Timber.
 */
package unnamed

import timber.log.Timber

internal class ThrowableLogger {
    suspend operator fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
