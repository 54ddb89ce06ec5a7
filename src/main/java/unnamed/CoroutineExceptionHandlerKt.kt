/*
 * Sends an uncaught coroutine exception to the context's CoroutineExceptionHandler if there is
 * one, and otherwise to GlobalExceptionHandler; a DispatchException is first unwrapped to its
 * cause.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.DispatchException

fun handleException(e: Throwable, context: CoroutineContext) {
    var exception = e

    if (exception is DispatchException) {
        exception = exception.cause
    }
    try {
        val handler = context.get(CoroutineExceptionHandler)
        if (handler != null) {
            handler.handleException(context, exception)
            return
        }
    } catch (handlerException: Throwable) {
        // If the handler itself throws a different exception, that one is wrapped with the
        // original attached as suppressed, and the wrapper goes to the global handler.
        if (exception !== handlerException) {
            val wrapped = RuntimeException("Exception while trying to handle coroutine exception", handlerException)
            ExceptionUtils.addSuppressed(wrapped, exception)
            exception = wrapped
        }
    }
    GlobalExceptionHandler.handle(exception, context)
}
