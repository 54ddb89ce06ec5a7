/*
 * Handles location-check failures by logging the error at debug level, then posting it to the view
 * model's error event.
 */
package unnamed

import timber.log.Timber

class LocationErrorReference(
    val receiver: RegisterCredentialsViewModel
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        Timber.d(error, "[RegisterCredentialsViewModel] onPerformCheckLocationError")
        receiver.mutableError.postValue(error)
    }
}
