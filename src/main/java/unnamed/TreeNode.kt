/*
 * Layout tree node with optional minimum sizes and start and end bounds.
 */
package unnamed

internal class TreeNode(
    val id: Int,
    children: ArrayList<TreeNode>,
) : TreeLayoutNode {
    val children: List<TreeNode> = children
    var minWidth: Float? = null
    var minHeight: Float? = null
    var startBounds: Bounds? = null
    var endBounds: Bounds? = null

    /**
     * True only if this node appears in its own children list.
     */
    override val isChildOfParent: Boolean
        get() = children.contains(this)
}
