/*
 * Timeout watcher for a socket: timedOut closes the socket, and timeout errors surface as
 * SocketTimeoutException with any given exception as cause. A failed close is logged as a warning
 * rather than thrown, except an AssertionError for which isAndroidAssetUri is false, which is
 * rethrown.
 */
package unnamed

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

class SocketAsyncTimeout(val socket: Socket) : AsyncTimeout() {

    override fun newTimeoutException(cause: IOException?): IOException =
        SocketTimeoutException("timeout").apply {
            cause?.let { initCause(it) }
        }

    override fun timedOut() {
        val socket = socket
        try {
            socket.close()
        } catch (e: AssertionError) {
            if (isAndroidAssetUri(e)) {
                TimeoutLogging.logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
            } else {
                throw e
            }
        } catch (e: Exception) {
            TimeoutLogging.logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
        }
    }
}
