/*
 * Rewrites each UserStatus before passing it on, setting canPlay to the opposite of whatever
 * awaiting the sync source returns.
 */
package unnamed

class DistinctCollector(
    val downstream: FlowCollector<UserStatus>,
    val areEquivalent: SessionFlusher,
) : FlowCollector<UserStatus> {
    override suspend fun emit(value: UserStatus) {
        // Suspends until awaitSync returns, so each emission waits for it; canPlay ends up true
        // only when that result is false.
        val newData = value.copy(canPlay = !areEquivalent.syncSource.awaitSync())
        downstream.emit(newData)
    }
}
