/*
 * Singleton callback that accepts a NodeInfoWrapper and does nothing with it.
 */
package unnamed

object NoOpCallback5 : (NodeInfoWrapper) -> Unit {
    override fun invoke(node: NodeInfoWrapper) {}
}
