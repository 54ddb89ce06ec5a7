/*
 * Emits a WithdrawalCorrection wrapping the event to the owner's popoverState.
 */
package unnamed

class StateFlowCollector(
    val owner: HomeViewModel,
) {
    suspend fun run(event: UiEvent) {
        owner.popoverState.emit(BlockReason.WithdrawalCorrection(event))
    }
}
