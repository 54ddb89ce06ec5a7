package unnamed

import timber.log.Timber

/** The app's log calls, written to Timber. */
object Logger2 {
    @JvmStatic
    fun d(message: String) = Timber.d(message)

    @JvmStatic
    fun warn(message: String) = Timber.w(message)
}
