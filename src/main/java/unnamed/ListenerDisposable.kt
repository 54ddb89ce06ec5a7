/*
 * Disposal removes the entry's listener from the owning registry only while the entry's state is
 * Active, and otherwise does nothing.
 */
package unnamed

class ListenerDisposable(
    private val owner: ListenerRegistry,
    private val entry: ListenerRegistry.Entry
) : Disposable {
    override fun dispose() {
        val activeEntry = entry.state.value as? ListenerRegistry.Entry.Active
        if (activeEntry != null) {
            val listener = activeEntry.listener
            owner.listeners.remove(listener)
        }
    }
}
