/*
 * Recomputes the node's outline from its shape using the scope's current draw size and layout
 * direction.
 */
package unnamed

class LayoutUpdateAction(
    private val node: BackgroundDrawNode,
    private val scope: LayoutDrawScope
) : () -> Unit {

    override fun invoke() {
        val currentColor: OutlineShape = node.shape
        node.outline = currentColor.createOutline(scope.drawScope.size(), scope.layoutDirection, scope)
    }
}
