/*
 * A coroutine with no result that reports any exception failing it to the coroutine exception
 * handling of its context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

@OptIn(InternalCoroutinesApi::class)
open class ExceptionReportingJob(parentContext: CoroutineContext, active: Boolean) : AbstractCoroutine<Unit>(parentContext, true, active) {
    final override fun handleJobException(e: Throwable): Boolean {
        handleCoroutineException(this.context, e)
        // Returning true tells the job machinery the exception has been handled.
        return true
    }
}
