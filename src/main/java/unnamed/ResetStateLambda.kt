package unnamed

class ResetStateLambda(private val owner: StateViewModel) : (Throwable) -> Unit {
    // Atomically replaces the current state with the error state.
    override fun invoke(error: Throwable) {
        val state = owner.mutableState
        // The retry loop repeats until the compare-and-set succeeds.
        while (true) { val value = state.value; if (state.compareAndSet(value, UiState2.ErrorOccurred)) break }
    }
}
