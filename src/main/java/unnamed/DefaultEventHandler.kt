/*
 * Handler that does nothing: it ignores input, yields no default result and applies nothing.
 */
package unnamed

class DefaultEventHandler(context: HandlerContext) : BaseViewModel2<FlowBase>(context) {

    override fun handleInput(input: ScopeContext) {

    }

    override suspend fun createDefaultResult(): FlowBase? {
        return null
    }

    override fun applyResult(result: FlowBase, viewModel: ContinuationContext) {

    }

}
