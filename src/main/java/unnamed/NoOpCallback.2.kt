package unnamed

/**
 * Stateless singleton, so one instance serves every caller and ignores its node.
 */
object NoOpCallback : (NodeInfoWrapper) -> Unit {
    override fun invoke(node: NodeInfoWrapper) {}
}
