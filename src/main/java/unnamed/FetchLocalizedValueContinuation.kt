/*
 * Resumes a suspended fetchLocalizedValue call. It stores the whole Result wrapper, sets label's
 * sign bit to mark re-entry, and calls the owner again with 0 and itself.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FetchLocalizedValueContinuation(
    private val owner: AuthRepository2,
    impl: ContinuationImpl,
) : ContinuationImpl(impl) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return this.owner.fetchLocalizedValue(0, this)
    }
}
