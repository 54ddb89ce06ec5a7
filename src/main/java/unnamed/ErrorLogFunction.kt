/*
 * Logs each throwable it is given as an error through Timber. The companion holds a shared
 * instance.
 */
package unnamed

import timber.log.Timber

class ErrorLogFunction {
    suspend operator fun invoke(error: Throwable) {
        Timber.e(error)
    }

    companion object {
        val errorLogger = ErrorLogFunction()
    }
}
