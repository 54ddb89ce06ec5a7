/*
 * Resumption record for Enter2faCodeViewModel.verifyCode. When resumed, it stores the incoming
 * result, flags the label and calls verifyCode again with itself as the continuation. It passes
 * null for the second argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.pelvevan.app.screens.auth.enter2faCode.Enter2faCodeViewModel

import kotlin.coroutines.jvm.internal.ContinuationImpl

class EnterCodeContinuation(
    val owner: Enter2faCodeViewModel,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Or-ing with Int.MIN_VALUE sets only the sign bit, so the lower bits of label stay
        // unchanged.
        label = label or Int.MIN_VALUE
        return Enter2faCodeViewModel.verifyCode(owner, null, this)
    }
}
