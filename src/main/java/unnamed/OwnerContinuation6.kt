/*
 * Continuation for NavigationRepositoryImpl.filterRoutes: on resume it stores the result, sets the
 * sign bit of label to mark resumption, and calls filterRoutes again with false.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class FilterRoutesContinuation(
    val owner: NavigationRepositoryImpl, continuation: ContinuationImpl
) : ContinuationImpl(continuation) {
    var started: Boolean = false
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return owner.filterRoutes(false, this)
    }
}
