/*
 * Focus traversal callback that, while target is still the active focus node, runs
 * FocusSearchUtils.searchChildren from startNode with the captured flags, callback and
 * searchParams.
 */
package unnamed

import androidx.compose.ui.focus.FocusTargetNode
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class FocusSearchPredicate(
    host: FocusSearchHost,
    @JvmField val target: FocusTargetNode,
    @JvmField val startNode: FocusTargetNode,
    @JvmField val searchParams: TextBounds,
    @JvmField val searchFlags: Int,
    @JvmField val searchCallback: FocusSearchCallback
) : Lambda<Any?>(1), Function1<FocusTraversalEvent, Any?> {
    override fun invoke(obj: FocusTraversalEvent): Any? {
        val focusTargetNode = startNode
        val current = ModifierNodeUtils.requireOwner(focusTargetNode).getFocusOwner().getActiveFocusTargetNode()
        // Identity check: if focus has moved away from target, returns true without searching.
        if (target !== current) {
            return true
        }
        val skipSelf = FocusSearchUtils.searchChildren(searchFlags, searchCallback, searchParams, focusTargetNode)
        // A false result with more content left yields null; true, or any result with no more
        // content, is returned as is.
        if (skipSelf || !obj.hasMoreContent()) {
            return skipSelf
        }
        return null
    }
}
