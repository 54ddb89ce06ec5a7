/*
 * Passes the given view callback to setReleaseBlock on whatever
 * androidx.compose.ui.viewinterop.a.c returns for the node.
 */
package unnamed

object ReleaseBlockSetter : (LayoutNode, (android.view.View) -> Unit) -> Unit {
    override fun invoke(node: LayoutNode, function: (android.view.View) -> Unit) {
        androidx.compose.ui.viewinterop.a
            .c(node).setReleaseBlock(function)
    }
}
