@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeContinuation6(
    val owner: AppTheme,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {
    var flag: Boolean = false
    var result: Any? = null
    var label: Int = 0

    /**
     * Saves the resumed result, then re-enters setDefaultNightMode2 with false and this same
     * continuation.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Marks the label so the owner's state machine knows it is being resumed.
        label = label or Int.MIN_VALUE
        return owner.setDefaultNightMode2(false, this)
    }
}
