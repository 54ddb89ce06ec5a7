package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Refreshes the owner for each emitted change unless its state is a LoadingState.
internal class FlowEmitter<T>(private val owner: GameRef<T>) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        val currentState = owner.state.current()

        // Changes arriving while a load is in progress are skipped rather than queued.
        if (currentState !is LoadingState) {
            // This call is a suspending function.
            owner.refresh(true)
        }
    }
}
