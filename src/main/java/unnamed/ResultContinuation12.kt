/*
 * A continuation that records its result and re-enters owner.continueAnimation with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResultContinuation12(
    private val owner: ScrollAnimationOwner,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets label's sign bit before re-entering, which lets continueAnimation tell a resumption
        // from a first call.
        label = label or Int.MIN_VALUE
        return owner.continueAnimation(this)
    }
}
