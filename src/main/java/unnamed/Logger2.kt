package unnamed

import timber.log.Timber

/** App log lines. */
object Logger2 {
    @JvmStatic
    fun warn(message: String) = Timber.w(message)
}
