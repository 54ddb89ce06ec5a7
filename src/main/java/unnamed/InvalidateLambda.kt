/*
 * When invoked, asks the owner to invalidate layout for the presenter's layout node, skipping
 * deactivated nodes.
 */
package unnamed

class InvalidateLambda(val node: TextEditorPresenter) : () -> Unit {
    override fun invoke() {
        val layoutNode = requireLayoutNode(node)
        if (!layoutNode.isDeactivated) {
            requireOwner(layoutNode).invalidateLayout(layoutNode)
        }
    }
}
