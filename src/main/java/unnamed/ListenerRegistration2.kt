/*
 * Disposing removes the listener node from the host node's children.
 */
package unnamed

internal class ListenerRegistration2(
    val host: TransitionNode,
    val listener: TransitionNode,
) : Disposable {
    override fun dispose() {
        host.children.remove(listener)
    }
}
