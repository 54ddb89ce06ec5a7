/*
 * Continuation for a suspending awaitStarted call. It keeps the result reference, the lifecycle
 * and the resume result. On each resume it stores the result, sets the sign bit of label and calls
 * awaitStarted again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class LifecycleContinuation(continuation:Continuation<*>?):ContinuationImpl(continuation as Continuation<Any?>?) {
    var result:Ref.ObjectRef<*>?=null
    var lifecycleOwner:androidx.lifecycle.Lifecycle?=null
    var savedInput:Result<Any?> =Result.success(null)
    var label:Int=0
    override fun invokeSuspend(p0: Result<Any?>): Any? {
        this.savedInput=p0
        label=label or Int.MIN_VALUE
        return WhenStartedKt.awaitStarted(null,this)
    }

}
