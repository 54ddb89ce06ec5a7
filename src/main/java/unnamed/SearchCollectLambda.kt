/*
 * Holds search state fields that collectResult packs, together with its string argument, into a
 * SearchResultState, wraps in BlockReason.VipTierProgress and sends through collector. Every
 * lateinit field must be assigned before collectResult runs, or reading it throws
 * UninitializedPropertyAccessException.
 */
package unnamed

class SearchCollectLambda(val owner: HomeViewModel) {
    lateinit var query: String
    lateinit var params: SearchParams
    lateinit var previous: ResultStatus
    lateinit var current: ResultStatus
    lateinit var collector: PopoverStateHolder
    var pageIndex: Int = 0

    suspend fun invoke(scope: ScopeHandle): Any? {
        // only checks that the toolbar state is present; yields no value
        owner.toolbarState.value as ToolbarState
        return null
    }

    suspend fun collectResult(s: String) {
        val state2 = SearchResultState(current, previous, params, query, pageIndex, s)
        val nextState = BlockReason.VipTierProgress(state2)
        collector.send(nextState)
    }
}
