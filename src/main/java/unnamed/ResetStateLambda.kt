package unnamed

class ResetStateLambda(private val owner: StateViewModel) : suspend (Throwable) -> Unit {
    // Atomically replaces the current state with the error state.
    override suspend fun invoke(error: Throwable) {
        val state = owner.mutableState
        // The retry loop repeats until the compare-and-set succeeds. The cast fails with
        // ClassCastException if the state holds anything other than FormState2.
        while (true) { val value = state.value; if (state.compareAndSet((value as FormState2), FormState2.ErrorOccurred.instance)) break }
    }
}
