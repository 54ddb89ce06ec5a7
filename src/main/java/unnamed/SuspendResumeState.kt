/*
 * Continuation for LocationPermissionChecker.checkLocationPermission: on resume it stores the
 * result, marks step and calls that method again with itself.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendResumeState(val outer: LocationPermissionChecker, completion: ContinuationImpl) : ContinuationImpl(completion) {

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // the sign bit marks the resumption for the state machine
        this.step = this.step or Int.MIN_VALUE
        return this.outer.checkLocationPermission(this)
    }

    var savedFirst: Int = 0
    var savedSecond: Int = 0
    var result: Any? = null
    /**
     * invokeSuspend ORs Int.MIN_VALUE into this value, so for example 2 becomes -2147483646.
     */
    var step: Int = 0
}
