package unnamed

import timber.log.Timber

/** The app's logger for the account repository and location checks. */
class AppLogger {
    fun log(message: String) = Timber.d(message)
}
