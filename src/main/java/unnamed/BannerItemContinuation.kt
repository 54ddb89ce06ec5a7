// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the suspended state of CasinoViewModel.loadBannerItem between suspensions: result keeps
 * the value the call resumed with, and label keeps the step it stopped at.
 */
class BannerItemContinuation(val owner: CasinoViewModel, completion: ContinuationImpl) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit of label is set before loadBannerItem is re-entered with this continuation
        // and a null second argument, which flags the call as a resumption, not a fresh start.
        this.label = this.label or Int.MIN_VALUE
        return CasinoViewModel.loadBannerItem(owner, null, this)
    }
}
