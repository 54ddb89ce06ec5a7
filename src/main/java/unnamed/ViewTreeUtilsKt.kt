/*
 * Finds the ViewTreeOwner tagged on a view or its nearest ancestor, and checks whether a
 * LayoutNode counts as a root.
 */
package unnamed

import android.view.View

fun findOwner(view: View): ViewTreeOwner? {
    var current: View? = view
    while (current != null) {
        val owner = current.getTag(R.id.pooling_container_listener_holder_tag)
        if (owner is ViewTreeOwner) {
            return owner
        }
        val parent = parentOrDisjointParent(current)
        // A parent that is not a View ends the walk, so the function returns null.
        current = if (parent is View) parent else null
    }
    return null
}

fun hasRootParent(node: LayoutNode): Boolean {
    return node.owner != null && (node.parent?.owner == null || node.state.forceRoot)
}
