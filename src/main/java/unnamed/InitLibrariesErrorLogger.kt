/*
 * Logs an initialization error at debug level, waits two seconds, then returns true.
 */
package unnamed

import kotlinx.coroutines.delay
import timber.log.Timber

class InitLibrariesErrorLogger : suspend (Throwable) -> Boolean {
  override suspend fun invoke(error: Throwable): Boolean {
    Timber.d(error, "[InitThirdPartyLibrariesUseCase] error")
    delay(2_000)
    return true
  }
}
