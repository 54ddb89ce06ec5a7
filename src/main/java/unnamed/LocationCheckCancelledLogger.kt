/*
 * Writes a debug log line when a location check is cancelled.
 */
package unnamed

import timber.log.Timber

class LocationCheckCancelledLogger {
    suspend operator fun invoke(cause: Throwable) {
        Timber.d("[GeoComplyLocationManagerImpl] location check cancelled")
    }
}
