package unnamed

import timber.log.Timber

/** The app's logger for the account repository and location checks. */
class AppLogger {
    fun log(message: String) = Timber.d(message)

    companion object {
        private val instance = AppLogger()

        /** The one logger the location screens write to. */
        @JvmStatic
        fun get(): AppLogger = instance

        @JvmStatic
        fun getInstance(): AppLogger = instance
    }
}
