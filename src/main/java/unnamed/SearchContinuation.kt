/*
 * Resumes GameSearchViewModel.reloadItems after a suspension: invokeSuspend keeps the result, ORs
 * Int.MIN_VALUE into label, and passes itself back into reloadItems.
 */
package unnamed

import com.pelvevan.casino.ui.screens.dashboard.home.search.GameSearchViewModel
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SearchContinuation(val viewModel: GameSearchViewModel, continuation1: ContinuationImpl) : ContinuationImpl(continuation1) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return viewModel.reloadItems(this)
    }
}
