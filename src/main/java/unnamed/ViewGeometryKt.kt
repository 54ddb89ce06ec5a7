/*
 * Holds three view geometry helpers: a parent-chain check, a conversion of focus bounds from one
 * view's screen position into another view's coordinates, and a lookup of the interop view behind
 * a modifier node that reports an error when none is found.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewParent
import androidx.compose.ui.Modifier

/**
 * Walks otherView's parents upward and returns true when any of them is view's parent; if view has
 * no parent, nothing matches and the result is false.
 */
fun hasSameParentAncestor(view: View, otherView: View): Boolean {
    var viewParent: ViewParent? = otherView.parent
    while (viewParent != null) {
        if (viewParent === view.parent) {
            return true
        } else {
            viewParent = viewParent.parent
        }
    }
    return false
}

fun getBoundsRelativeTo(focusOwner: FocusBoundsOwner, view: View, otherView: View): Rect? {
    val loc = IntArray(2)
    view.getLocationOnScreen(loc)
    val otherLoc = IntArray(2)
    otherView.getLocationOnScreen(otherLoc)
    val bounds = focusOwner.getFocusBounds()
    return if (bounds == null) {
        // Focus bounds are moved by view's screen offset, then by otherView's; for example, view
        // at x 100, otherView at x 40 and a left bound of 5 give 65, with float bounds truncated
        // by toInt.
        null
    } else Rect(
        (loc[0] + bounds.left.toInt()) - otherLoc[0],
        (bounds.top.toInt() + loc[1]) - otherLoc[1],
        (bounds.right.toInt() + loc[0]) - otherLoc[0],
        (loc[1] + bounds.bottom.toInt()) - otherLoc[1]
    )
}

fun getInteropView(node: Modifier.Node): View? {
    val host: InteropHost? = ModifierNodeUtils.resolveNode( node.a_4,).interopHost
    val interopView = host?.getInteropView()
    if (interopView != null) {
        return interopView
    }
    // A missing host or view is reported through Logger2 before returning null.
    Logger2.reportError("Could not fetch interop view")
    return null
}
