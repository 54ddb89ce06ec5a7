package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Failures are always reported through the coroutine context and marked handled.
 */
open class ExceptionReportingJob(parentContext: CoroutineContext, active: Boolean) : BaseCoroutine<Unit>(parentContext, active) {
    final override fun handleException(e: Throwable): Boolean {
        ExceptionReporter.report(e, this.context)
        // Returning true tells the coroutine machinery the exception was consumed.
        return true
    }
}
