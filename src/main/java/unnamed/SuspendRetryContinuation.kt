/*
 * Carries the slug and progress of a paused getCategoryItemBySlug and restarts that call when
 * resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

// State of a suspended CasinoViewModel.getCategoryItemBySlug call; the view model fills the fields.
class SuspendRetryContinuation(
    @JvmField val viewModel: CasinoViewModel,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField
    var slug: String? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    /**
     * Keeps the resumed value, sets the top bit of label, and calls getCategoryItemBySlug again
     * with a null slug, false and this object.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return viewModel.getCategoryItemBySlug(null, false, this)
    }
}
