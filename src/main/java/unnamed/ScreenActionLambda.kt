/*
 * Two function objects: one sets a toolbar listener's index to zero, and the other matches layout
 * entries that are not attached.
 */
package unnamed

object ScreenActionLambda : (ToolbarListener) -> Unit {
    override fun invoke(p1: ToolbarListener) {
        ToolbarListeners.setIndex(p1, 0)
    }
}

val scopeLayoutItemLambda: (LayoutEntry) -> Boolean = object : (LayoutEntry) -> Boolean {
    override fun invoke(p1: LayoutEntry): Boolean = !p1.isAttached()
}
