/*
 * Undoes one attachment of a compose host view when invoked: it removes the attach-state listener
 * from the view, then drops the entry from the view store's registry.
 */
package unnamed

class DetachViewCleanup(
    val view: ComposeHostView,
    val listener: AttachStateListener,
    val entry: GenericEntry
) : () -> Unit {
    override fun invoke() {
        view.removeOnAttachStateChangeListener(listener)
        view.store.registry.remove(entry)
    }
}
