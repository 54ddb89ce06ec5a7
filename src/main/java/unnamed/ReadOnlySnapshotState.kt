/*
 * Read-only snapshot handle: reads go to the given observer, checkWriteable always throws, and a
 * reference count releases the snapshot when it drops to zero.
 */
package unnamed

class ReadOnlySnapshotState(
    id: Long,
    set: SnapshotSet,
    private val observer: (Any) -> Unit
) : SnapshotHandle(id, set) {

    /**
     * Starts at one, so a single decrement with no prior increment releases the snapshot; one
     * increment means two decrements are needed.
     */
    private var refCount = 1

    override val isValid: Boolean
        get() = true

    override val readObserver: ((Any) -> Unit)?
        get() = observer

    override val writeObserver: ((Any) -> Unit)?
        get() = null

    override fun checkWriteable(state: SnapshotStateObject) {
        throw IllegalStateException("Cannot modify a state object in a read-only snapshot")
    }

    override fun increment() {
        refCount++
    }

    override fun decrement() {
        refCount--
        if (refCount == 0) {
            this.release()
        }
    }

    override fun dispose() {
        if (!disposed) {
            decrement()
            super.dispose()
        }
    }

    override fun recordModified() {
        // Read-only: no-op
    }

    /**
     * The nested snapshot shares this id and set, and its read observer merges the new function
     * with this one.
     */
    override fun takeNestedSnapshot(function: (Any) -> Unit): SnapshotHandle {
        IdProvider.validateOpen(this)
        return NestedSnapshot(
            id,
            set,
            IdProvider.mergedReadObserver(function, observer, true),
            this
        )
    }
}
