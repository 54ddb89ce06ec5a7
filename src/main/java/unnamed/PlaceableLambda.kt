/*
 * Places a node's measure delegate at a fixed offset, taking the placement scope from the node's
 * owner and falling back to the given scope.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode

class PlaceableLambda(
    private val node: LayoutNode,
    private val scope: DrawScope2,
    private val offset: Long
) : Function0<Unit> {
    override fun invoke() {
        val layoutDelegate = node.layoutDelegate
        val isLookahead = LookaheadFlags.isEnabled(layoutDelegate.flags) || layoutDelegate.inLookahead

        // In lookahead, the owner's own scope is used; otherwise the scope comes from the owner's
        // lookahead delegate.
        val placementScope = if (isLookahead) {
            layoutDelegate.node().owner?.placementScope
        } else {
            val delegate = layoutDelegate.node().owner?.lookaheadDelegate()
            delegate?.placementScope
        } ?: scope.placementScope

        placementScope.place(layoutDelegate.node().measureDelegate(), offset)
    }
}
