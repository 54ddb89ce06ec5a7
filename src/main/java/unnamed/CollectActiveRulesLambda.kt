/*
 * Keeps the checkers whose check accepts the input, maps each to a flow of the input's value,
 * combines those flows and passes every combined emission to the callback along with the input.
 */
package unnamed

suspend fun collectActiveRules(
    sourceState: ConnectivityCheckers,
    limitInput: LimitInput,
    resultCallback: OnEventListener
) {
    val rules = sourceState.checkers.filter { it.check(limitInput) }

    val result = rules.map { it.toFlow(limitInput.value) }

    val combined = FlowUtils.asFlow(
        CombineFlow(
            flows = result.toList().toTypedArray()
        )
    )

    combined.collect { collectResult ->
        resultCallback.onEvent(limitInput, collectResult)
    }
}
