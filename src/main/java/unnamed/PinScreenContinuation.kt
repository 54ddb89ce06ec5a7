/*
 * Resumption point for PinCloseController.runCloseSequence: invokeSuspend stores the incoming
 * result, flags label and calls runCloseSequence again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.pelvevan.app.screens.pin.PinCloseController
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PinScreenContinuation(
    val owner: PinCloseController,
    completion: ContinuationImpl?
) : ContinuationImpl(
    completion
) {
    var label: Int = 0
    var result: Result<Any?> = Result.success(null)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the sign bit, leaving the rest of label as it was.
        label = label or Int.MIN_VALUE
        val result: Any? = PinCloseController.runCloseSequence(owner, this)
        return result
    }
}
