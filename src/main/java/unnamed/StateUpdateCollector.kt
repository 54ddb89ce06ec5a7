package unnamed

class StateUpdateCollector(
    private val owner: StateOwner
) {
    /**
     * Stores content as loaded while keeping the other fields of the current state.
     */
    suspend operator fun invoke(content: StateContent) {
        val flow = owner.state
        // retry until the new state is stored without a concurrent change
        do {
            val current = flow.value
            // Built from the value read in this pass, so a lost compareAndSet recomputes from the
            // newer state.
            val next = current.copy(Loadable.Loaded(content))
        } while (!flow.compareAndSet(current, next))
    }
}
