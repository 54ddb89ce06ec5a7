/*
 * Logs the given Throwable at debug level through Timber with a fixed message.
 */
package unnamed

import timber.log.Timber

internal class MainMenuErrorLogger {
    suspend operator fun invoke(error: Throwable) {
        Timber.d(error, "[MainMenuMainViewModel]")
    }
}
