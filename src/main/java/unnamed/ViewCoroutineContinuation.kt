/*
 * Continuation frame for a suspending call on host. On resumption it stores the result, sets the
 * sign bit of label, and passes itself to host.c.
 */
package unnamed

import androidx.compose.ui.platform.c
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ViewCoroutineContinuation(val host: c,
                                completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var owner: c? = null
    var state: VisibilityTracker2? = null
    var flow: SuspendingIterator? = null
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = this.label or Int.MIN_VALUE
        return host.c(this)
    }
}
