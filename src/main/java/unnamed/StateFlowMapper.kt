/*
 * Exposes the state flow that the wrapped BalanceSource returns, through toFlow.
 */
package unnamed

class StateFlowMapper(private val source: BalanceSource) {
    fun toFlow() = source.getStateFlow()
}
