/*
 * Removes the held listener from the owner's listeners when disposed.
 */
package unnamed

class ListenerDisposable2(
    private val owner: ListenerRegistry2,
    private val listener: Function1<*, *>
): Disposable {
    override fun dispose() {
        owner.listeners.remove(listener)
    }
}
