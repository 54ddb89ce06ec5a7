/*
 * Compares a node's current start and end readings with the minWidth and minHeight it stored last
 * time. When either has moved, it calls setBoundsInScreen on the container's node infos and passes
 * the changed holders to the container. A null holder leaves its delta at zero and its stored
 * value unchanged, and each non-null reading is stored at the end, so each run measures the change
 * since the previous one.
 */
package unnamed

class ScrollBoundsUpdater(
    private val state: TreeNode,
    private val container: androidx.compose.ui.platform.c
) : () -> Unit {

    override fun invoke() {
        val scrollByOffset = state.startBounds
        val scrollByValue = state.endBounds
        val oldX = state.minWidth
        val oldY = state.minHeight
        // Example: a start reading of 120 against a stored minWidth of 100 gives a delta of 20; if
        // either side is null, the delta is 0.
        val scrollDelta = if (scrollByOffset != null && oldX != null) scrollByOffset.value.invoke() - oldX else 0.0f
        val scrollY = if (scrollByValue != null && oldY != null) scrollByValue.value.invoke() - oldY else 0.0f

        // Only a nonzero change in either direction leads to the calls below, while the stored
        // readings are refreshed either way.
        if (scrollDelta != 0.0f || scrollY != 0.0f) {
            val semanticsNodeId = container.p(state.id)

            // Refresh the bounds of the focused nodes before redrawing
            val scrollDeltaFor = container.i().b(container.k) as HitTestTarget?
            if (scrollDeltaFor != null) {
                // An IllegalStateException while getting or setting these bounds is caught and
                // ignored, so the remaining updates still run.
                try {
                    val accessibilityNodeProviderCompat = container.m
                    if (accessibilityNodeProviderCompat != null) {
                        val scrollDeltaBundle = container.b(scrollDeltaFor)
                        accessibilityNodeProviderCompat.info.setBoundsInScreen(scrollDeltaBundle)
                    }
                } catch (e: IllegalStateException) {
                }
            }

            val target = container.i().b(container.l) as HitTestTarget?
            if (target != null) {
                try {
                    val accessibilityNodeProviderCompat2 = container.n
                    if (accessibilityNodeProviderCompat2 != null) {
                        val bundle2 = container.b(target)
                        accessibilityNodeProviderCompat2.info.setBoundsInScreen(bundle2)
                    }
                } catch (e: IllegalStateException) {
                }
            }

            container.a_4.invalidate()
            val scrollDeltaFor2 = container.i().b(semanticsNodeId) as HitTestTarget?
            if (scrollDeltaFor2 != null) {
                val semanticsNode = scrollDeltaFor2.owner
                if (semanticsNode != null) {
                    val layoutNode = semanticsNode.layoutNode
                    if (layoutNode != null) {
                        if (scrollByOffset != null) {
                            container.p.h(semanticsNodeId, scrollByOffset)
                        }

                        if (scrollByValue != null) {
                            container.q.h(semanticsNodeId, scrollByValue)
                        }

                        container.l(layoutNode)
                    }
                }
            }
        }

        // Stored after the updates so the next run compares against these; invoke is called again
        // rather than reusing the earlier reading.
        if (scrollByOffset != null) {
            state.minWidth = scrollByOffset.value.invoke()
        }

        if (scrollByValue != null) {
            state.minHeight = scrollByValue.value.invoke()
        }
    }
}
