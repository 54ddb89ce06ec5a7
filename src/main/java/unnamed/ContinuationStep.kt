/*
 * Continuation frame for a suspended verifyTokenMatches call on the owner LoginViewModel. On
 * resume it stores the result and calls that method again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContinuationStep(
    val owner: LoginViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var label: Int = 0
    var name: String? = null
    var result: Any? = null
    override fun invokeSuspend(value: Result<Any?>): Any? {
        this.result = value.value
        // The sign bit marks this frame as resumed for the re-entered method.
        this.label = label or Int.MIN_VALUE
        return owner.verifyTokenMatches(null, this)
    }
}
