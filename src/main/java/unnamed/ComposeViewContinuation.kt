/*
 * Continuation for a suspending call on AndroidComposeView. When resumed, it stores the Result and
 * sets the top bit of label while keeping its lower bits. It then calls view.p again with itself
 * and reports suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.platform.AndroidComposeView
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ComposeViewContinuation(
    private val view: AndroidComposeView,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        view.p(null, this)
        return COROUTINE_SUSPENDED
    }
}
