package unnamed

class BatchItemAction(
    val controller: LazyListController,
    val start: Int
) : Function1<IndexCollector, Unit> {
    override operator fun invoke(p1: IndexCollector) {
        // Switch to a non-observable snapshot and restore the previous one right away.
        val snapshot = StateSnapshot.Companion.current()
        val readObserver = snapshot?.readObserver()
        // The non-observable snapshot is restored at once, so only the two adds below run outside
        // it.
        StateSnapshot.Companion.restore(
            snapshot,
            StateSnapshot.Companion.enterNonObservable(snapshot),
            readObserver
        )
        // Always collects exactly two indices: start and start + 1.
        repeat(2) {
            p1.add(it + start)
        }
    }
}
