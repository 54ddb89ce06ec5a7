/*
 * Resume state for GameSearchViewModel.searchGames. It stores the resumed result and a label, and
 * on resume calls searchGames again, passing itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.pelvevan.casino.ui.screens.dashboard.home.search.GameSearchViewModel

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SearchContinuation2(
    @JvmField val owner: GameSearchViewModel,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    @JvmField
    var searching: Boolean = false
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The lower bits of label are kept and the sign bit is added, so 1 becomes -2147483647.
        label = label or Int.MIN_VALUE
        return GameSearchViewModel.searchGames(owner, this)
    }
}
